package setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The settings screen's selected sound-mode option: 0 sound, 1 vibrate, 2 mute. */
class SettingViewModel : ViewModel() {
    val enableStatus = MutableLiveData<Int>()
    val enableDialog: LiveData<Int> = enableStatus
}
