package screening;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import com.norvara.app.ScreeningService;
import com.norvara.app.model.Contact;
import com.norvara.app.model.SoundMode;
import com.norvara.app.prefs.PrefsHelper;

import dao.ContactDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import settings.SettingsHelper;

/**
 * The coroutine body of ScreeningService.onScreenCall: when the caller is a saved contact, keeps
 * the current ringer mode under "currentStatus" unless one is waiting there (PhoneStateReceiver
 * puts it back) and sets the ringer from the contact's sound mode, or from the global one when the
 * contact has none; sound also sets the ring volume stored by the settings screen.
 */
public final class ScreenCallTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ContactDao dao;

    private final String number;

    private final ScreeningService service;

    public ScreenCallTask(ContactDao dao, String number, ScreeningService service) {
        this.dao = dao;
        this.number = number;
        this.service = service;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Contact contact = dao.findByNumber(number);
        if (contact == null) {
            return Unit.INSTANCE;
        }
        SoundMode soundMode = contact.getSoundMode();
        if (soundMode == null) {
            soundMode = SoundMode.valueOf(SettingsHelper.getSoundMode(service));
        }
        try {
            AudioManager audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
            SharedPreferences config = service.getSharedPreferences("config", Context.MODE_PRIVATE);
            // A mode already waiting (-1: none) is the user's own, from before an earlier call.
            if (config.getInt("currentStatus", -1) == -1) {
                PrefsHelper.save(service, "currentStatus", audioManager.getRingerMode());
            }
            switch (soundMode) {
                case SOUND:
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    // The settings screen's volume bar (-1: never moved) is the ring volume of sound.
                    int volume = config.getInt("volume", -1);
                    if (volume > -1) {
                        audioManager.setStreamVolume(AudioManager.STREAM_RING, volume, 0);
                    }
                    break;
                case VIBRATE:
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    break;
                case MUTE:
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    break;
            }
        } catch (Exception e) {
            // As in PhoneStateReceiver: a rejected ringer change is only printed.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
