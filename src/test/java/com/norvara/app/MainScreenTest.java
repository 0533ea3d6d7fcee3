/*
 * Walks the main screen on a run after the intro: it starts the app from the launcher intent,
 * follows the splash to the main activity, and checks one area after another in a single test,
 * each step starting from the state the previous one left. The setup dialog advances after each
 * grant once the activity is paused and resumed, its progress moving 0, 33, 66, 100. The helpers
 * poll the main looper, run the drawer's slide frame by frame and search the view tree for the
 * tutorial prompt. The database instance is closed and cleared after the test.
 */
package com.norvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import org.robolectric.RuntimeEnvironment;

import com.norvara.app.database.AppDatabase;
import com.norvara.app.model.Contact;
import com.norvara.app.ui.MainActivity2;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen started from the launcher with the intro seen: the setup prompts in order, the
 * first tutorial prompt, the drawer links, the popup menu, the settings entries, the sound-mode
 * icon, back and the contact count.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @After
    public void closeDatabase() {
        // The database may never have been opened, so the instance is checked first.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }


    /**
     * Unlike the add-contacts helper, each round runs the main looper's tasks due now without
     * moving its clock; 100 rounds of 50 ms sleep pass before the final assert fails.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the drawer's slide frame by frame, as drawing would. */
    static void settle(View drawerLayout) {
        // 60 frames of 16 ms cover just under a second; computeScroll is called by hand because
        // nothing draws the views here.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawerLayout.computeScroll();
        }
    }

    /**
     * Depth-first search of the view tree, returning the first prompt view found, or null if there
     * is none.
     */
    static MaterialTapTargetPrompt.PromptView findPrompt(View view) {
        if (view instanceof MaterialTapTargetPrompt.PromptView) {
            return (MaterialTapTargetPrompt.PromptView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MaterialTapTargetPrompt.PromptView found = findPrompt(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The id must exist in the dialog and be a TextView, otherwise this throws.
     */
    static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void assertStep(MainActivity2 activity, int titleRes, int progress) {
        // Gives the dialog a second to update after the resume before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AlertDialog dialog = activity.permissionDialog;
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(titleRes), text(dialog, R.id.txtTitle));
        assertEquals(progress, ((ProgressBar) dialog.findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void walksTheSetupThenServesTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intro and the second tutorial prompt are marked done and the global mode is vibrate,
        // so the first tutorial prompt is the one still to show.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("introSlider", true).putBoolean("tapTargetPrompt2", true)
                .putString("soundMode", "VIBRATE").apply();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), launcher).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity2> controller =
                Robolectric.buildActivity(MainActivity2.class, next).setup();
        MainActivity2 activity = controller.get();

        // Setup prompts: do-not-disturb, the call-screening role, contacts and phone state, done.
        assertStep(activity, R.string.do_not_disturb, 0);
        // Each grant is followed by pause and resume, and only then does the dialog move to the
        // next step.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        controller.pause().resume();
        assertStep(activity, R.string.default_app, 33);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_CALL_SCREENING);
        controller.pause().resume();
        assertStep(activity, R.string.permissions, 66);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        controller.pause().resume();
        // At 100 the dialog turns into a finish message: the accept button reads close and cancel
        // is hidden.
        assertStep(activity, R.string.now_can_use_app, 100);
        AlertDialog dialog = activity.permissionDialog;
        assertEquals(activity.getString(R.string.close), text(dialog, R.id.btnAccept));
        assertEquals(View.GONE, dialog.findViewById(R.id.btnCancel).getVisibility());

        // Close: the dialog goes and the first tutorial prompt appears on the add button.
        dialog.findViewById(R.id.btnAccept).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertNotNull(activity.tutorialPrompt);
        MaterialTapTargetPrompt.PromptView prompt = findPrompt(activity.getWindow().getDecorView());
        assertEquals(activity.binding.fabAddContact, prompt.getPromptOptions().getTargetView());
        assertEquals(activity.getString(R.string.add_btn_desc),
                prompt.getPromptOptions().getPrimaryText().toString());
        // The prompt's background and primary text colours must differ, so its text stays
        // readable.
        assertNotEquals(prompt.getPromptOptions().getBackgroundColour(), prompt.getPromptOptions().getPrimaryTextColour());

        // The title block stands, scaled up, in the expanded bar above the toolbar, and is drawn there.
        Rect title = new Rect();
        Rect toolbar = new Rect();
        assertTrue(activity.findViewById(R.id.txtTitle).getGlobalVisibleRect(title));
        activity.findViewById(R.id.toolbar).getGlobalVisibleRect(toolbar);
        assertTrue(title.bottom <= toolbar.top);
        assertTrue(activity.findViewById(R.id.toolbarLayout).getScaleX() > 1);

        // The toolbar icon shows the global mode.
        assertEquals(R.drawable.ic_vibrate,
                shadowOf(activity.binding.imgStatus.getDrawable()).getCreatedFromResId());

        // The nav icon opens the drawer; back closes it before anything else.
        activity.binding.imgNav.performClick();
        settle(activity.binding.drawerLayout);
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back only closes the drawer and the activity does not finish.
        activity.onBackPressed();
        settle(activity.binding.drawerLayout);
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // The popup's delete follows the saved-contact count; the subtitle shows it.
        waitFor(() -> activity.getViewModel().count.getValue() != null);
        assertEquals("0 contacts", activity.binding.txtSubTitle.getText().toString());
        activity.binding.menuIcon.performClick();
        TextView delete = activity.popupMenuView.findViewById(R.id.txtDelete);
        assertFalse(delete.isEnabled());
        // The same delete view is checked again after the popup is reopened, so the popup keeps
        // its view between showings.
        activity.popupMenu.dismiss();
        // Two contacts are saved on a worker thread; the count reaches 2 without the screen being
        // reopened.
        Thread writer = new Thread(() -> AppDatabase.holder.getInstance(app).contactDao().saveContacts(
                Arrays.asList(new Contact(1, "Ann", "111", 0, null), new Contact(2, "Bob", "222", 0, null))));
        writer.start();
        writer.join();
        waitFor(() -> Integer.valueOf(2).equals(activity.getViewModel().count.getValue()));
        assertEquals("2 contacts", activity.binding.txtSubTitle.getText().toString());
        activity.binding.menuIcon.performClick();
        assertTrue(delete.isEnabled());

        // The popup's settings entry and the toolbar sound icon open settings.
        activity.popupMenuView.findViewById(R.id.txtSetting).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(R.id.settingFragment, activity.navController.getCurrentDestination().getId());
        // Back from settings returns to the contacts list before the sound icon is tried.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(R.id.contactsFragment, activity.navController.getCurrentDestination().getId());
        activity.binding.imgStatus.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(R.id.settingFragment, activity.navController.getCurrentDestination().getId());

        // The search field's clear button appears with text and clears it.
        activity.binding.edtSearch.setText("an");
        // The button's tag tells its state: "close" while the field has text, null once it is
        // cleared.
        assertEquals("close", activity.binding.imgMicSearch.getTag());
        activity.binding.imgMicSearch.performClick();
        assertEquals("", activity.binding.edtSearch.getText().toString());
        assertEquals(null, activity.binding.imgMicSearch.getTag());

        // Each drawer item fires its intent.
        activity.binding.actionContactUs.performClick();
        assertEquals("mailto:support@company.example?&subject=feedback",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.binding.actionGooglePlay.performClick();
        assertEquals("market://details?id=com.norvara.app",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.binding.actionWebsite.performClick();
        assertEquals("http://www.company.example",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.binding.actionPrivacyPolicy.performClick();
        assertEquals("https://www.company.example/privacy-policy.html",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
