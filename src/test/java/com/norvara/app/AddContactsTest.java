/*
 * Drives the add-contacts screen end to end under Robolectric. openAddContacts sets the stored
 * flags for the intro and both tutorial prompts, grants the access the main screen's setup asks
 * for, installs PhoneProvider under the contacts authority with the given rows, saves the given
 * contacts, then launches the main activity and taps the add button. The tests read the screen
 * back through rows and row, poll with waitFor while advancing the main looper, and read the
 * database with saved. The database instance is closed and cleared after each test.
 */
package com.norvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.norvara.app.database.AppDatabase;
import com.norvara.app.events.Event;
import com.norvara.app.model.Contact;
import com.norvara.app.ui.MainActivity2;
import com.norvara.app.ui.contacts.add.AddContactsFragment;

import databinding.ContactItemLayout3Binding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The add-contacts screen opened from the saved-contacts add button: device contacts read from the
 * contacts provider, the saved one marked, search, selection and saving.
 */
@RunWith(RobolectricTestRunner.class)
public class AddContactsTest {
    @After
    public void closeDatabase() {
        // Not every path opens the database, so the instance may be null; it is nulled after
        // closing so no later test picks the closed one up from the static field.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }


    /** A contacts provider answering the phone query with fixed rows, sorted by name. */
    public static class PhoneProvider extends ContentProvider {
        /**
         * Static because Robolectric builds the provider, not the test; openAddContacts sets it
         * before registering. Each row is {name, number}.
         */
        static String[][] rows = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has exactly the requested columns, and the sort argument is not applied,
            // so rows come back in array order with null names and duplicates kept.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // The number column gets row[1] and any other requested column gets row[0];
                    // for {"Ann", "+1 555-010-1234"} and a projection of name, number, id the row
                    // is Ann, +1 555-010-1234, Ann.
                    values[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? row[1] : row[0];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are accepted and ignored: insert returns null, and delete and update report zero
         * rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Up to 100 rounds, each sleeping 50 ms of real time for background threads and then advancing
     * the paused main looper 100 ms so delayed work such as the search delay can run; the final
     * assert fails the test if the condition never held.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Only attached children are read, in layout order; a '*' is appended when the row's added
     * overlay is visible, so "Ann*" means Ann is already saved.
     */
    static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ContactItemLayout3Binding row = DataBindingUtil.getBinding(list.getChildAt(i));
            names.add(row.nameText.getText() + (row.addedOverlay.getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return names;
    }

    /**
     * Returns the clickable item layout of the first attached row showing exactly this name, or
     * fails with the name as message.
     */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ContactItemLayout3Binding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row.nameText.getText().toString().equals(name)) {
                return row.itemLayout;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * The query runs on a worker thread that is joined, so result is complete when returned; each
     * entry is "name number", ordered by name.
     */
    static List<String> saved(Application app) throws InterruptedException {
        List<String> result = new ArrayList<>();
        Thread reader = new Thread(() -> {
            try (Cursor cursor = AppDatabase.holder.getInstance(app).getOpenHelper().getReadableDatabase()
                    .query("SELECT name, number FROM Contacts ORDER BY name")) {
                while (cursor.moveToNext()) {
                    result.add(cursor.getString(0) + " " + cursor.getString(1));
                }
            }
        });
        reader.start();
        reader.join();
        return result;
    }

    /**
     * Kept so a test can recreate the activity it launched.
     */
    ActivityController<MainActivity2> controller;

    MainActivity2 openAddContacts(String[][] phoneRows, List<Contact> saved) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the intro slider and both tutorial prompts as already done before launch.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("introSlider", true)
                .putBoolean("tapTargetPrompt1", true).putBoolean("tapTargetPrompt2", true).apply();
        // The same three grants MainScreenTest gives one by one through the setup dialog, given up
        // front here.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_CALL_SCREENING);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        PhoneProvider.rows = phoneRows;
        Robolectric.setupContentProvider(PhoneProvider.class, ContactsContract.AUTHORITY);
        // Saving runs on a worker thread and is joined, so the saved rows exist before the screen
        // first loads.
        Thread writer = new Thread(() -> AppDatabase.holder.getInstance(app).contactDao().saveContacts(saved));
        writer.start();
        writer.join();

        controller = Launch.start(MainActivity2.class);
        MainActivity2 activity = controller.get();
        // Lets the launch settle before the click, then lets navigation finish before the
        // destination is checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        activity.binding.fabAddContact.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(R.id.addContactsFragment, activity.navController.getCurrentDestination().getId());
        return activity;
    }

    /**
     * The add screen is the nav host's primary navigation fragment, reached through the host's
     * child fragment manager.
     */
    static AddContactsFragment fragment(MainActivity2 activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (AddContactsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void listsSearchesSelectsAndSaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Five provider rows, one with a null name and Bob twice with the same number, but three
        // rows are expected: the null-named row and the duplicate do not show. Ann is saved as
        // 15550101234 and is starred although the provider gives +1 555-010-1234.
        MainActivity2 activity = openAddContacts(new String[][]{
                {null, "555 010 4444"}, {"Ann", "+1 555-010-1234"}, {"Bob", "555 010 2222"}, {"Bob", "555 010 2222"},
                {"Cy", "(555) 010-3333"}}, Collections.singletonList(new Contact(1, "Ann", "15550101234", 0, null)));
        RecyclerView list = fragment(activity).binding.recyclerView;

        waitFor(() -> rows(list).size() == 3);
        assertEquals(List.of("Ann*", "Bob", "Cy"), rows(list));
        assertEquals("3 contacts", activity.binding.txtSubTitle.getText().toString());
        assertEquals(View.GONE, fragment(activity).binding.progressBar.getVisibility());

        // Typed quickly, the search reloads once, after the typing pauses.
        String filter = fragment(activity).getViewModel().filter;
        activity.binding.edtSearch.setText("B");
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        activity.binding.edtSearch.append("o");
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // 150 ms after the first keystroke and 100 ms after the second, the view model's filter
        // still holds its old value, so no reload has run yet.
        assertEquals(filter, fragment(activity).getViewModel().filter);
        waitFor(() -> rows(list).equals(List.of("Bob")));
        // While a reload waits for the database, the progress bar shows.
        SupportSQLiteDatabase db = AppDatabase.instance.getOpenHelper().getWritableDatabase();
        // held signals that the holder thread has opened a transaction on the writable database;
        // release lets it end. The test relies on the "zz" reload waiting behind that transaction
        // long enough for the progress bar to be seen.
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        Thread holder = new Thread(() -> {
            db.beginTransaction();
            held.countDown();
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            db.endTransaction();
        });
        holder.start();
        // Typing only starts once the transaction is open, so the search cannot finish before it.
        held.await();
        activity.binding.edtSearch.setText("zz");
        waitFor(() -> fragment(activity).binding.progressBar.getVisibility() == View.VISIBLE);
        // The transaction ends without being marked successful, which rolls it back; nothing was
        // written in it.
        release.countDown();
        holder.join();
        // No name contains "zz", so the list empties and the bar hides again.
        waitFor(() -> rows(list).isEmpty());
        assertEquals(View.GONE, fragment(activity).binding.progressBar.getVisibility());
        // Clearing the search restores all three rows with Ann still starred.
        activity.binding.edtSearch.setText("");
        waitFor(() -> rows(list).size() == 3);
        assertEquals(List.of("Ann*", "Bob", "Cy"), rows(list));

        // Picking the two unstarred rows shows the save action, labelled with the add string.
        row(list, "Bob").performClick();
        row(list, "Cy").performClick();
        View add = activity.findViewById(R.id.txtSave);
        assertEquals(View.VISIBLE, add.getVisibility());
        assertEquals(activity.getString(R.string.add), ((TextView) add).getText().toString());
        // Saving shows a loading dialog, returns to the saved-contacts screen and closes the
        // dialog; the table then holds Ann plus both picks, numbers stored as digits only, such as
        // 5550102222 from "555 010 2222".
        add.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.contactsFragment);
        assertTrue(!loading.isShowing());
        assertEquals(List.of("Ann 15550101234", "Bob 5550102222", "Cy 5550103333"), saved(app));
    }

    @Test
    public void rotatingClosesTheLoadingDialogAndListsAgain() throws Exception {
        MainActivity2 activity = openAddContacts(new String[][]{{"Ann", "555"}}, Collections.emptyList());
        waitFor(() -> rows(fragment(activity).binding.recyclerView).size() == 1);
        // Posts a loading event straight to the view model, so the dialog shows without any save
        // running.
        fragment(activity).getViewModel().showLoading.setValue(new Event<>(true));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // recreate tears the activity down as a configuration change does; the old dialog must be
        // closed and the new fragment must load the list again.
        MainActivity2 rotated = controller.recreate().get();
        assertFalse(loading.isShowing());
        waitFor(() -> rows(fragment(rotated).binding.recyclerView).equals(List.of("Ann")));
        assertEquals("1 contacts", rotated.binding.txtSubTitle.getText().toString());
    }

    @Test
    public void saysNoContactForAnEmptyProvider() throws Exception {
        // With no provider rows the subtitle shows the no-contact text instead of a count, and the
        // empty view is visible.
        MainActivity2 activity = openAddContacts(new String[0][], Collections.emptyList());
        waitFor(() -> activity.getString(R.string.no_contact).equals(activity.binding.txtSubTitle.getText().toString()));
        assertEquals(View.VISIBLE, fragment(activity).binding.emptyText.getVisibility());
    }
}
