/*
 * Saves one key into the private preferences file "config", keeping Boolean and Integer values
 * typed and storing anything else as text.
 */
package com.norvara.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Writes the app's settings to the preferences file "config". */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static void save(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Every other type, Long and null included, becomes String.valueOf text, so null is
            // saved as "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply changes the in-memory preferences at once and writes the file in the background,
        // with no result to check.
        editor.apply();
    }
}
