package setting

import android.view.View
import com.norvara.app.model.SoundMode
import com.norvara.app.prefs.PrefsHelper
import com.norvara.app.ui.MainActivity2
import com.norvara.app.ui.setting.SettingFragment
import settings.SettingsHelper

/**
 * Stores the option at index (0 sound, 1 vibrate, 2 mute) as the global sound mode, highlights it
 * and shows it on the main screen's toolbar icon.
 */
class SettingClickListener(private val fragment: SettingFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        PrefsHelper.save(fragment.requireContext(), SettingsHelper.KEY_SOUND_MODE, SoundMode.values()[index].name)
        fragment.viewModel.enableStatus.value = index
        (fragment.requireActivity() as? MainActivity2)?.updateSoundModeIcon()
    }
}
