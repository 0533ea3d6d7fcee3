/*
 * Launches the app's launcher activity under Robolectric and prints the visible texts of each
 * screen it reaches. visibleTexts walks the view tree, show prints and returns those texts, and
 * start builds an activity from an intent. The single test runs the first screen, advances the
 * main looper five seconds and then starts whatever activity the first screen launched.
 */
package com.norvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvara.app.ui.introslider.IntroSliderActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of a start: launches the app's launcher activity under Robolectric, follows each
 * screen it opens and prints the texts of its visible views. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Collects texts depth-first in child order. A view that is not VISIBLE cuts off its whole
     * subtree, and empty TextViews are skipped.
     */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    static List<String> show(Activity activity) {
        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        // The activity's simple class name heads its block, with each text indented below it.
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("   " + text);
        }
        return texts;
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded from the intent's component name. setup() then drives it
        // through its lifecycle to a visible, resumed state.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void startsFromTheLauncherAndOpensTheNextScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launcher);
        // The first screen's visible texts must include "1.0.1" somewhere.
        assertTrue(String.join("|", show(splash)).contains("1.0.1"));

        // Five seconds of looper time lets the first screen's delayed start of the next activity
        // run. The started intent must name IntroSliderActivity.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroSliderActivity.class.getName(), next.getComponent().getClassName());
        show(start(next));
    }
}
