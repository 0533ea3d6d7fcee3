// Stand-in for the ads SDK: its logger, writing to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** Logs the ads SDK's messages. */
public final class tu {
    private tu() {
    }

    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }
}
