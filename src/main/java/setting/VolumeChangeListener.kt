/*
 * Saves every progress change, whether made by the user or by code. ScreenCallTask later uses the
 * saved value as the ring volume for the sound mode.
 */
package setting

import android.widget.SeekBar
import com.norvara.app.prefs.PrefsHelper
import com.norvara.app.ui.setting.SettingFragment

/** Stores the volume bar's position as "volume" in "config". */
class VolumeChangeListener(private val fragment: SettingFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        PrefsHelper.save(fragment.requireContext(), "volume", progress)
    }

    /**
     * Saving needs no work when a touch starts or stops.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
