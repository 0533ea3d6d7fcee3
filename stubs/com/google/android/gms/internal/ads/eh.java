// Stand-in for the ads SDK: its flag keys.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The flag keys the initialisation reads. */
public final class eh {
    /** Whether the SDK may initialise on a background thread. */
    public static final zg J9 = new zg("init_on_bg_thread", false);

    private eh() {
    }

    /** Loads the flags; the stand-in has only their defaults. */
    public static void a(Context context) {
    }
}
