package settings;

import android.content.Context;

import com.norvara.app.model.SoundMode;

/** Reads the global sound mode that the settings screen stores in "config". */
public final class SettingsHelper {
    public static final String KEY_SOUND_MODE = "soundMode";

    private SettingsHelper() {
    }

    public static String getSoundMode(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString(KEY_SOUND_MODE, SoundMode.SOUND.name());
    }
}
