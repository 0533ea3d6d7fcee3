/*
 * Checks that screening an incoming call from a saved number switches the ringer mode and that the
 * phone going idle puts it back. setUp saves three contacts, resets the ringer to normal and
 * starts the screening service. screen hands the service call details and then polls the children
 * of its coroutine scope's Job until none remain, for at most about two seconds. idle broadcasts
 * the idle phone state and runs the main looper. The config entry currentStatus holds the ringer
 * mode to return to while a change is in effect.
 */
package com.norvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.Call;
import android.telephony.TelephonyManager;

import com.norvara.app.database.AppDatabase;
import com.norvara.app.model.Contact;
import com.norvara.app.model.SoundMode;

import java.util.Arrays;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Issue 3: an incoming call from a saved contact sets the ringer; the idle phone state puts it back. */
@RunWith(RobolectricTestRunner.class)
public class CallScreeningTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = app.getSystemService(AudioManager.class);
    private final SharedPreferences config = app.getSharedPreferences("config", Context.MODE_PRIVATE);
    private ScreeningService service;

    @Before
    public void setUp() throws Exception {
        // Ann has vibrate, Bob has no mode and Cyd has sound; saving runs on a worker thread that
        // is joined before the service starts.
        Thread writer = new Thread(() -> AppDatabase.holder.getInstance(app).contactDao().saveContacts(Arrays.asList(
                new Contact(0, "Ann", "15550101234", 1, SoundMode.VIBRATE),
                new Contact(0, "Bob", "5550102222", 2, null),
                new Contact(0, "Cyd", "5550103333", 3, SoundMode.SOUND))));
        writer.start();
        writer.join();
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        service = Robolectric.setupService(ScreeningService.class);
    }

    @After
    public void closeDatabase() {
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    private static Call.Details call(String number, int direction) {
        // Only the handle, a tel URI or null for a withheld number, and the direction vary between
        // calls; every other argument stays fixed.
        return new Call.Details(0, "id", number == null ? null : Uri.fromParts("tel", number, null), 1, null, 1, null, 0, 0, null, 0L,
                null, 0, null, new Bundle(), new Bundle(), 0L, null, direction, 0, null);
    }

    /** Screens the call and waits for the task on the IO dispatcher to finish. */
    private void screen(String number, int direction) throws Exception {
        service.onScreenCall(call(number, direction));
        // The scope's Job is the parent of the tasks the service launches, so no children means
        // the screening work is over; after 100 checks of 20 ms the loop gives up without failing.
        Job tasks = service.scope.getCoroutineContext().get(Job.Key);
        for (int i = 0; i < 100 && SequencesKt.any(tasks.getChildren()); i++) {
            Thread.sleep(20);
        }
    }

    private void idle() {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void savedCallerSetsTheRingerAndIdleRestoresIt() throws Exception {
        // Formatted differently from the saved 15550101234 yet matched, so Ann's vibrate applies;
        // the mode before the change, normal, is stored under currentStatus.
        screen("+1 (555) 010-1234", Call.Details.DIRECTION_INCOMING);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, config.getInt("currentStatus", -1));

        // Idle restores the stored mode and removes the entry.
        idle();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertFalse(config.contains("currentStatus"));

        // With no entry stored, a later idle leaves the mode the user set.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        idle();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
    }

    @Test
    public void unsavedWithheldAndOutgoingCallsChangeNothing() throws Exception {
        // An unknown number, a withheld number and an outgoing call to a saved number all leave
        // both the ringer and the stored entry untouched.
        screen("+1 (555) 999-0000", Call.Details.DIRECTION_INCOMING);
        screen(null, Call.Details.DIRECTION_INCOMING);
        screen("+1 (555) 010-1234", Call.Details.DIRECTION_OUTGOING);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertFalse(config.contains("currentStatus"));
    }

    @Test
    public void contactWithoutModeTakesTheGlobalMode() throws Exception {
        // Bob has no mode of his own, so the global MUTE setting applies, which gives the silent
        // ringer.
        config.edit().putString("soundMode", "MUTE").commit();
        screen("555 010 2222", Call.Details.DIRECTION_INCOMING);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
    }

    @Test
    public void soundSetsTheStoredVolumeAndASecondCallerKeepsTheUsersRingerMode() throws Exception {
        // A stored volume of 2 against a current ring volume of 6 shows which one each mode uses;
        // the user's own mode is silent.
        config.edit().putInt("volume", 2).commit();
        audio.setStreamVolume(AudioManager.STREAM_RING, 6, 0);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);

        // Vibrate leaves the ring volume at 6.
        screen("+1 (555) 010-1234", Call.Details.DIRECTION_INCOMING);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_RING));

        // Cyd's sound gives the normal ringer at the stored volume 2. The idle afterwards returns
        // to silent, not vibrate, so the mode stored for the first caller is kept when a second
        // caller arrives.
        screen("555-010-3333", Call.Details.DIRECTION_INCOMING);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_RING));

        idle();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
    }
}
