// Stand-in for Firebase analytics: logEvent writes the event to android.util.Log.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

/** Logs analytics events. */
public final class FirebaseAnalytics {
    /** Event parameter names. */
    public static final class Param {
        public static final String START_DATE = "start_date";
    }

    /** Event names. */
    public static final class Event {
        public static final String APP_OPEN = "app_open";
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }
}
