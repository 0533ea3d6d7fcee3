package util

import android.content.Context
import com.norvara.app.model.SoundMode
import settings.SettingsHelper

/** Reads the stored global sound mode as its option index (0 sound, 1 vibrate, 2 mute). */
object StatusUtils {
    fun readStatus(context: Context): Int = SoundMode.valueOf(SettingsHelper.getSoundMode(context)).ordinal
}
