/*
 * Robolectric tests for the settings screen, reached by clicking the toolbar status icon on
 * MainActivity2. Preferences in the shared "config" file are seeded before launch. The tests then
 * check the highlighted mode option, the stored "soundMode" and "volume" values, and the toolbar
 * icon after going back. Drawables are compared by the resource id they were created from. The
 * second test checks how the volume bar's start value follows the ring stream volume.
 */
package com.norvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.norvara.app.database.AppDatabase;
import com.norvara.app.ui.MainActivity2;
import com.norvara.app.ui.setting.SettingFragment;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Issue 7: the settings screen, opened from the main screen's toolbar icon. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences config = app.getSharedPreferences("config", Context.MODE_PRIVATE);

    /**
     * The guard covers a test that never opened the database, which leaves the instance null.
     */
    @After
    public void closeDatabase() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    private SettingFragment openSettings(MainActivity2 activity) {
        // Clicks the toolbar status icon and then advances the main looper one second so the
        // navigation completes before the fragment is read.
        activity.binding.imgStatus.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int orange() {
        return ContextCompat.getColor(app, R.color.orange);
    }

    /**
     * Robolectric's shadow records which resource a drawable was created from, so icons are
     * compared by resource id rather than by pixels.
     */
    private static int iconOf(ImageView view) {
        Drawable drawable = view.getDrawable();
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void choosingAModeStoresItAndTheToolbarShowsIt() throws Exception {
        // VIBRATE and volume 5 are stored before launch, so both the toolbar icon and the settings
        // screen start from those values.
        config.edit().putBoolean("introSlider", true).putBoolean("tapTargetPrompt1", true)
                .putBoolean("tapTargetPrompt2", true).putString("soundMode", "VIBRATE").putInt("volume", 5).apply();
        MainActivity2 activity = Launch.start(MainActivity2.class).get();
        assertEquals(R.drawable.ic_vibrate, iconOf(activity.binding.imgStatus));

        SettingFragment settings = openSettings(activity);
        TextView vibrate = settings.requireView().findViewById(R.id.vibrateOption);
        TextView mute = settings.requireView().findViewById(R.id.muteOption);
        // The stored mode's option is drawn in orange when the screen opens.
        assertEquals(orange(), vibrate.getCurrentTextColor());

        // Clicking an option stores its name and recolours the options: the chosen one turns
        // orange and the previous one turns gray_bf.
        mute.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("MUTE", config.getString("soundMode", null));
        assertEquals(orange(), mute.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.gray_bf), vibrate.getCurrentTextColor());
        // Only the chosen option's icon is tinted, not the other icons made from its resource.
        assertNotNull(mute.getCompoundDrawables()[1].getColorFilter());
        assertNull(vibrate.getCompoundDrawables()[1].getColorFilter());
        // Going back to the main screen shows the mute icon, and that icon carries no colour
        // filter from the settings screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(R.drawable.ic_mute, iconOf(activity.binding.imgStatus));
        assertNull(activity.binding.imgStatus.getDrawable().getColorFilter());

        SeekBar volume = openSettings(activity).requireView().findViewById(R.id.volumeSeekBar);
        assertEquals(5, volume.getProgress());
        // No looper idle is needed here: the assertion right after setProgress() reads the new
        // value from the preferences.
        volume.setProgress(3);
        assertEquals(3, config.getInt("volume", -1));
    }

    @Test
    public void volumeBarStartsAtTheRingVolumeAndNeverAtZero() throws Exception {
        // No "volume" key is stored here, so the bar must take its start value from the ring
        // stream, set to 4 below.
        config.edit().putBoolean("introSlider", true).putBoolean("tapTargetPrompt1", true)
                .putBoolean("tapTargetPrompt2", true).apply();
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_RING, 4, 0);
        MainActivity2 activity = Launch.start(MainActivity2.class).get();
        SeekBar volume = openSettings(activity).requireView().findViewById(R.id.volumeSeekBar);
        assertEquals(4, volume.getProgress());

        // With the ring volume at 0, reopening the screen shows 1, not 0.
        audio.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        volume = openSettings(activity).requireView().findViewById(R.id.volumeSeekBar);
        assertEquals(1, volume.getProgress());
    }
}
