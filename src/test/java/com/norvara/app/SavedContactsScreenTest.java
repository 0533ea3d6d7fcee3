/*
 * Robolectric tests that drive MainActivity2's saved-contacts screen end to end. Each test seeds
 * the shared "config" preferences and the contacts table, launches the activity and polls until
 * ContactsFragment has a view. It then clicks rows, the sound sheet, the popup delete entry,
 * select-all, the save and add buttons and the first-run prompt. Results are checked both in the
 * views and in the database table. The io, dao and activity fields are shared by the helpers and
 * set by start(), so start() must run before any other helper.
 */
package com.norvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.norvara.app.ui.binding.ContactItemLayout2Binding;

import com.norvara.app.database.AppDatabase;
import com.norvara.app.model.Contact;
import com.norvara.app.model.SoundMode;
import com.norvara.app.ui.MainActivity2;
import com.norvara.app.ui.contacts.ContactsFragment;

import dao.ContactDao;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 4: the saved-contacts screen (list, sound sheet, selection mode, select-all, delete, empty view, add button). */
@RunWith(RobolectricTestRunner.class)
public class SavedContactsScreenTest {
    /**
     * Runs database work on one worker thread, one task at a time, away from the main looper
     * thread that the UI runs on.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private ContactDao dao;
    private MainActivity2 activity;

    @After
    public void tearDown() {
        // Stops the worker first, then closes the database and clears the static instance so the
        // next test does not inherit a closed database.
        io.shutdownNow();
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /**
     * Blocks the test thread until the call finishes on the worker. A failure inside the call
     * surfaces as an ExecutionException from get().
     */
    private <T> T onIo(Callable<T> call) throws Exception {
        return io.submit(call).get();
    }

    /**
     * Polls at most 300 times. Each round advances the main looper by 20 ms of simulated time and
     * sleeps 10 ms of real time so the worker thread can progress. The final assert fails with the
     * message `what` if the condition never holds.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private void start(List<Contact> contacts) throws Exception {
        start(contacts, true);
    }

    /**
     * Preferences are written before launch so the activity reads them on start. The intro slider
     * and first prompt are marked as seen. The second prompt follows promptSeen, and the sound
     * mode starts as SOUND.
     */
    private void start(List<Contact> contacts, boolean promptSeen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("introSlider", true)
                .putBoolean("tapTargetPrompt1", true)
                .putBoolean("tapTargetPrompt2", promptSeen)
                .putString("soundMode", "SOUND")
                .apply();
        dao = AppDatabase.holder.getInstance(app).contactDao();
        // Contacts are stored before the activity exists, so the first list load already contains
        // them.
        onIo(() -> { dao.saveContacts(contacts); return null; });
        ActivityController<MainActivity2> controller = Launch.start(MainActivity2.class);
        activity = controller.get();
        // Done only once the navigation host's primary fragment is a ContactsFragment with a
        // created view; fragment() returns null until then.
        waitFor("contacts screen", () -> fragment() != null && fragment().getView() != null);
    }

    private ContactsFragment fragment() {
        // Returns null while the host is not yet attached or while another destination is primary,
        // so callers can poll it safely.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (host == null) {
            return null;
        }
        Object f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return f instanceof ContactsFragment ? (ContactsFragment) f : null;
    }

    private RecyclerView list() {
        return fragment().binding.recyclerView;
    }

    /**
     * Reads only the rows the RecyclerView has laid out as child views, in screen order.
     */
    private List<ContactItemLayout2Binding> rows() {
        List<ContactItemLayout2Binding> rows = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((ContactItemLayout2Binding) DataBindingUtil.getBinding(list.getChildAt(i)));
        }
        return rows;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (ContactItemLayout2Binding row : rows()) {
            names.add(row.nameText.getText().toString());
        }
        return names;
    }

    /**
     * Fails with the names currently shown, which makes a missing or renamed row easy to see in
     * the test output.
     */
    private ContactItemLayout2Binding row(String name) {
        for (ContactItemLayout2Binding row : rows()) {
            if (row.nameText.getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + " in " + names());
    }

    /** Name to stored sound mode (null when none), read straight from the table. */
    private java.util.Map<String, String> table() throws Exception {
        // Queries on the worker thread and orders rows by name. The LinkedHashMap keeps that
        // order, so keySet() can be compared as a list. A NULL soundMode becomes a null value.
        return onIo(() -> {
            java.util.Map<String, String> rows = new java.util.LinkedHashMap<>();
            try (android.database.Cursor c = AppDatabase.instance.query("SELECT name, soundMode FROM Contacts ORDER BY name", null)) {
                while (c.moveToNext()) {
                    rows.put(c.getString(0), c.isNull(1) ? null : c.getString(1));
                }
            }
            return rows;
        });
    }

    private SoundMode modeOf(String name) throws Exception {
        String mode = table().get(name);
        // The stored text is converted by enum constant name, and a null column stays null.
        return mode == null ? null : SoundMode.valueOf(mode);
    }

    private void chooseInSheet(String name, int optionId) throws Exception {
        // Tapping a row outside selection mode opens a dialog sheet. The test waits until the
        // latest dialog is showing and idles the looper so its views are bound.
        row(name).itemContainer.performClick();
        waitFor("sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet's title must be the tapped contact's name. Choosing an option must dismiss the
        // sheet at once.
        assertEquals(name, ((TextView) sheet.findViewById(R.id.txtTitle)).getText().toString());
        sheet.findViewById(optionId).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void listSheetSelectionDeleteAndEmpty() throws Exception {
        // Cy has no sound mode, so it starts without an icon. The rows are expected back sorted by
        // name.
        start(Arrays.asList(
                new Contact(0, "Ann", "111", 0xff2196f3, SoundMode.VIBRATE),
                new Contact(0, "Bob", "222", 0xffe91e63, SoundMode.MUTE),
                new Contact(0, "Cy", "333", 0xff4caf50, null)));
        waitFor("three rows", () -> names().size() == 3);
        assertEquals(Arrays.asList("Ann", "Bob", "Cy"), names());
        // The avatar shows the first letter of the name, for example "A" for Ann.
        assertEquals("A", row("Ann").avatarText.getText().toString());
        assertEquals("B", row("Bob").avatarText.getText().toString());
        assertEquals("C", row("Cy").avatarText.getText().toString());
        assertEquals(View.VISIBLE, row("Ann").soundModeIcon.getVisibility());
        assertEquals(View.VISIBLE, row("Bob").soundModeIcon.getVisibility());
        assertEquals(View.GONE, row("Cy").soundModeIcon.getVisibility());
        assertEquals(View.GONE, fragment().binding.emptyView.getVisibility());

        // Sound sheet: mute stores MUTE, mute again clears it.
        chooseInSheet("Cy", R.id.txtMute);
        // The condition is wrapped because BooleanSupplier cannot throw the checked exception from
        // table().
        waitFor("Cy muted", () -> { try { return modeOf("Cy") == SoundMode.MUTE; } catch (Exception e) { throw new RuntimeException(e); } });
        waitFor("Cy icon", () -> row("Cy").soundModeIcon.getVisibility() == View.VISIBLE);
        // Choosing mute again on a contact already set to MUTE toggles it off, so the stored mode
        // goes back to NULL.
        chooseInSheet("Cy", R.id.txtMute);
        waitFor("Cy cleared", () -> { try { return modeOf("Cy") == null; } catch (Exception e) { throw new RuntimeException(e); } });
        waitFor("Cy icon gone", () -> row("Cy").soundModeIcon.getVisibility() == View.GONE);

        // Popup delete enters selection mode; two taps show "2"; delete removes them.
        activity.popupMenuView.findViewById(R.id.txtDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment().getViewModel().selectionMode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtSave).getVisibility());
        assertEquals(View.GONE, activity.binding.fabAddContact.getVisibility());
        assertEquals(View.VISIBLE, fragment().binding.expandableLayout.getVisibility());
        // In selection mode a row tap toggles its mark instead of opening the sheet.
        row("Ann").itemContainer.performClick();
        row("Bob").itemContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row("Ann").selectedMark.getVisibility());
        assertEquals(View.GONE, row("Cy").selectedMark.getVisibility());
        // The subtitle must mention the selected count, here 2 after selecting Ann and Bob.
        assertTrue(activity.binding.txtSubTitle.getText().toString(), activity.binding.txtSubTitle.getText().toString().contains("2"));
        // txtSave deletes the selected contacts, which leaves only Cy. It also ends selection mode
        // and restores the add button.
        activity.findViewById(R.id.txtSave).performClick();
        waitFor("one row", () -> names().equals(Arrays.asList("Cy")));
        assertEquals(Arrays.asList("Cy"), new ArrayList<>(table().keySet()));
        assertFalse(fragment().getViewModel().selectionMode);
        assertEquals(View.GONE, activity.findViewById(R.id.txtSave).getVisibility());
        assertEquals(View.VISIBLE, activity.binding.fabAddContact.getVisibility());

        // Back leaves selection mode.
        activity.popupMenuView.findViewById(R.id.txtDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment().getViewModel().selectionMode);
        // Back while selecting only leaves selection mode; the contacts fragment is still the
        // current screen afterwards.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment().getViewModel().selectionMode);
        assertTrue(fragment() != null);

        // Select all marks every row, a second press clears them.
        onIo(() -> { dao.saveContacts(Arrays.asList(new Contact(0, "Dee", "444", 0xff000000, null))); return null; });
        waitFor("two rows", () -> names().size() == 2);
        activity.popupMenuView.findViewById(R.id.txtDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView selectAll = fragment().binding.selectAllText;
        selectAll.performClick();
        // The select-all view's tag is read as 1 when all rows are selected and 0 when none are;
        // each press flips it.
        waitFor("all selected", () -> Integer.valueOf(1).equals(selectAll.getTag()));
        for (ContactItemLayout2Binding r : rows()) {
            assertEquals(View.VISIBLE, r.selectedMark.getVisibility());
        }
        selectAll.performClick();
        waitFor("none selected", () -> Integer.valueOf(0).equals(selectAll.getTag()));
        for (ContactItemLayout2Binding r : rows()) {
            assertEquals(View.GONE, r.selectedMark.getVisibility());
        }
        selectAll.performClick();
        waitFor("all selected again", () -> Integer.valueOf(1).equals(selectAll.getTag()));
        // Deleting after select-all empties both the table and the list, which shows the empty
        // view.
        activity.findViewById(R.id.txtSave).performClick();
        waitFor("empty view", () -> fragment().binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, names().size());
        assertEquals(0, (int) onIo(() -> dao.getContactIds().size()));
    }

    @Test
    public void addButtonAsksForContactsThenOpensAddContacts() throws Exception {
        // The add button first asks for READ_CONTACTS. While the permission is denied, the screen
        // stays on contactsFragment. Once it is granted, a second press navigates to
        // addContactsFragment.
        start(new ArrayList<>());
        waitFor("empty view", () -> fragment().binding.emptyView.getVisibility() == View.VISIBLE);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        activity.binding.fabAddContact.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        NavController nav = NavHostFragment.findNavController(fragment());
        assertEquals(R.id.contactsFragment, nav.getCurrentDestination().getId());
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.binding.fabAddContact.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.addContactsFragment, nav.getCurrentDestination().getId());
    }

    /**
     * Depth-first search by class name, returning the first view in child order whose class name
     * contains "PromptView", or null.
     */
    private static View findPrompt(View view) {
        if (view.getClass().getName().contains("PromptView")) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findPrompt(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void firstRunPromptIsStoredOnceDismissed() throws Exception {
        // promptSeen is false, so the second first-run prompt appears. A single touch-down at (1,
        // 1) must dismiss it and store tapTargetPrompt2 as true. Reading with a default of false
        // means an unset key counts as not stored.
        start(new ArrayList<>(), false);
        View decor = activity.getWindow().getDecorView();
        waitFor("prompt", () -> findPrompt(decor) != null);
        View prompt = findPrompt(decor);
        long now = android.os.SystemClock.uptimeMillis();
        prompt.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        Context context = RuntimeEnvironment.getApplication();
        waitFor("tapTargetPrompt2 stored", () -> context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("tapTargetPrompt2", false));
    }
}
