/*
 * Checks the onboarding flow: paging through the intro slider with its forward button, skipping
 * it, and backing out of the splash. opened runs the main looper and takes the next activity the
 * application was asked to start, or null if there is none. Both ways to the main screen must
 * store the introSlider flag, and the first test then launches the app again and expects
 * Launch.start to reach the main screen directly.
 */
package com.norvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.ComponentActivity;

import com.norvara.app.ui.MainActivity2;
import com.norvara.app.ui.introslider.IntroSliderActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Issue 8: the first start goes through the intro slider to the main screen; later starts skip it. */
@RunWith(RobolectricTestRunner.class)
public class IntroSliderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences config = app.getSharedPreferences("config", Context.MODE_PRIVATE);

    /**
     * getNextStartedActivity consumes the intent, so each call sees only activities started since
     * the previous one.
     */
    private Intent opened() {
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void nextWalksEveryPageThenOpensTheMainScreen() throws Exception {
        IntroSliderActivity intro = Launch.start(IntroSliderActivity.class).get();
        int pages = intro.binding.viewPager.getAdapter().getItemCount();
        assertTrue(pages > 1);
        // Each tap before the last page moves exactly one page on and opens nothing; only the tap
        // on the last page opens the main screen.
        for (int page = 0; page < pages - 1; page++) {
            assertEquals(page, intro.binding.viewPager.getCurrentItem());
            intro.binding.extendedFab.performClick();
            assertNull(opened());
        }
        assertEquals(pages - 1, intro.binding.viewPager.getCurrentItem());
        intro.binding.extendedFab.performClick();
        assertEquals(MainActivity2.class.getName(), opened().getComponent().getClassName());
        assertTrue(config.getBoolean("introSlider", false));

        // With the flag now stored, Launch.start asserts that the splash opens the main screen
        // rather than the slider.
        Launch.start(MainActivity2.class);
    }

    @Test
    public void skipOpensTheMainScreenAtOnce() throws Exception {
        IntroSliderActivity intro = Launch.start(IntroSliderActivity.class).get();
        intro.binding.primaryButton.performClick();
        assertEquals(MainActivity2.class.getName(), opened().getComponent().getClassName());
        assertTrue(config.getBoolean("introSlider", false));
    }

    @Test
    public void backOnTheSplashClosesItAndOpensNothing() throws Exception {
        // Back finishes the splash; idling the same five seconds Launch.next waits past the splash
        // shows the destroyed splash starts nothing afterwards.
        ActivityController<? extends Activity> splash = Launch.launcher();
        ((ComponentActivity) splash.get()).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(splash.get().isFinishing());
        splash.destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
