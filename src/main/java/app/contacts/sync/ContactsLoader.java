/*
 * Rebuilds the stored device contacts from scratch in one coroutine body. invokeSuspend first
 * refills viewModel.contacts with (number, name) pairs from the Contacts table and posts that
 * count, then reads phone rows through the content resolver, keeps digits only and gives each row
 * a cycling colour. After dropping repeated (number, name) pairs it splits the rows into saved
 * matches and the rest, clears the device-contact table, renumbers ids so saved matches come
 * first, and inserts both lists. Its database work is blocking and must not run inside a
 * suspending Room transaction.
 */
package app.contacts.sync;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.norvara.app.R;
import com.norvara.app.model.Contact;
import com.norvara.app.model.DeviceContact;

import com.norvara.app.model.SoundMode;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineScope;

import com.norvara.app.events.Event;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import runtime.Checks;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Rebuilds the device-contact table. It reads the saved contacts and the device phone rows, drops
 * duplicate rows, then passes saved matches and the rest to dao.insertDeviceContacts.
 */
public final class ContactsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public final ContactsViewModel viewModel;
    public ContactsLoader(ContactsViewModel viewModel, Context context, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored: every copy starts from the same view model and context.
        return new ContactsLoader(viewModel, context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ContactsLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // Clearing before refilling keeps earlier runs from leaving stale pairs; the adapter reads
        // this same list on each bind.
        viewModel.contacts.clear();
        ArrayList<Pair<String, String>> contacts = viewModel.contacts;
        com.norvara.app.database.ContactDao_Impl dao = (com.norvara.app.database.ContactDao_Impl) viewModel.database;

        // Read the contacts saved in the app's database
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Contacts", 0);
        // Room refuses this blocking read while a suspending transaction is open on the thread.
        dao.db.assertNotSuspendingTransaction();
        Cursor contactCursor = DBUtil.query(dao.db, query, false, null);
        List<Contact> savedContacts;
        try {
            // getColumnIndexOrThrow fails fast if the table lacks any column, before rows are
            // read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(contactCursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(contactCursor, "name");
            int numberIndex = CursorUtil.getColumnIndexOrThrow(contactCursor, "number");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(contactCursor, "color");
            int soundModeIndex = CursorUtil.getColumnIndexOrThrow(contactCursor, "soundMode");
            savedContacts = new ArrayList<>(contactCursor.getCount());
            while (contactCursor.moveToNext()) {
                long contactId = contactCursor.getLong(idIndex);
                // Nullable text columns are read as null; soundMode text is converted through the
                // DAO's helper.
                String name = contactCursor.isNull(nameIndex) ? null : contactCursor.getString(nameIndex);
                String number = contactCursor.isNull(numberIndex) ? null : contactCursor.getString(numberIndex);
                int color = contactCursor.getInt(colorIndex);
                SoundMode soundMode = contactCursor.isNull(soundModeIndex) ? null : com.norvara.app.database.ContactDao_Impl.stringToSoundMode(contactCursor.getString(soundModeIndex));
                savedContacts.add(new Contact(contactId, name, number, color, soundMode));
            }
        } finally {
            // Closing the cursor and releasing the pooled query run even when a row fails to
            // convert.
            contactCursor.close();
            query.release();
        }

        // Pairs are (number, name) in that order, the same order the adapter and the matching
        // below compare.
        ArrayList<Pair<String, String>> savedPairs = new ArrayList<>(savedContacts.size());
        for (Contact contact : savedContacts)
            savedPairs.add(new Pair<>(contact.getNumber(), contact.getName()));
        contacts.addAll(savedPairs);

        // contactCount and the progress event both carry the saved-contact count, e.g. 4 saved
        // rows post an Event holding 4.
        viewModel.contactCount = viewModel.contacts.size();
        Event size = new Event(Integer.valueOf(viewModel.contacts.size()));
        viewModel.mutableProgress.postValue(size);
        Context context = this.context;
        Checks.checkParameterNotNull("context", context);
        // Colours come from a resource array and are handed out in turn, one per kept phone row.
        int[] colors = context.getResources().getIntArray(R.array.contact_icon_colors);
        Checks.checkExpressionNotNull("context.resources.getInt\u2026rray.contact_icon_colors)", colors);

        String[] projections =
        {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        Context applicationContext = context.getApplicationContext();
        Cursor cursor = null;
        // Without an application context or resolver the cursor stays null and no device rows are
        // read.
        ContentResolver contentResolver = applicationContext != null ? applicationContext.getContentResolver() : null;
        if (contentResolver != null)
        {
            // LIKE with only wildcards matches any non-null text, so a row passes when its name or
            // number is non-null; rows come back sorted by display name.
            cursor = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projections,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " like '%%' or " + ContactsContract.CommonDataKinds.Phone.NUMBER + " like '%%'",
                    null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        }

        final ArrayList<DeviceContact> destination = new ArrayList<>();
        long id = 0L;
        int index = 0;
        while (cursor != null && cursor.moveToNext())
        {
            Pattern compile = Pattern.compile("\\D");
            Checks.checkExpressionNotNull("compile(pattern)", compile);
            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            Checks.checkExpressionNotNull("cur.getString(cur.getCol\u2026nDataKinds.Phone.NUMBER))", number);
            // Every non-digit is removed, e.g. "+1 (555) 010-0199" becomes "15550100199".
            String digits =
                    compile
                            .matcher(number)
                            .replaceAll("");
            Checks.checkExpressionNotNull("nativePattern.matcher(in\u2026).replaceAll(replacement)", digits);
            String init = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            // A row without a display name is skipped: the table keeps a name for every contact.
            if (init == null)
                continue;
            Checks.checkExpressionNotNull("cur.getString(cur.getCol\u2026inds.Phone.DISPLAY_NAME))", init);
            // id counts only kept rows, so a skipped row leaves no gap; these ids are replaced
            // before insertion.
            DeviceContact deviceContact = new DeviceContact(++id, init, digits, colors[index]);
            destination.add(deviceContact);
            // With three colours the rows get index 0, 1, 2, 0, 1 and so on.
            if (index == colors.length - 1)
            {
                index = 0;
            } else
            {
                ++index;
            }
        }
        if (cursor != null)
            cursor.close();
        Set<Pair<String, String>> set = new HashSet<>();
        Collection<DeviceContact> multipartContacts = new ArrayList<>();

        // Drop device contacts with the same number and name
        for (Object entry : destination)
        {
            DeviceContact it = (DeviceContact) entry;
            String number = it.getNumber();
            String name = it.getName();
            // HashSet.add returns false for a pair already seen, so only the first row of each
            // (number, name) pair is kept, in sorted order.
            if (set.add(new Pair<>(number, name)))
                multipartContacts.add(it);
        }

        // Device contacts that are already saved in the app
        final List<DeviceContact> destination1 = new ArrayList<>();
        for (Object entry : multipartContacts)
        {
            DeviceContact deviceContact = (DeviceContact) entry;
            // Same first-match scan as the adapter: item ends as the matching saved pair or null.
            Iterator<Pair<String, String>> iterator = contacts.iterator();
            Object item;
            while (true) {
                if (!iterator.hasNext()) {
                    item = null;
                    break;
                }
                item = iterator.next();
                Pair it1 = (Pair) item;
                String n = deviceContact.getNumber();
                String nm = deviceContact.getName();
                if ((Checks.areEqual(it1.getFirst(), n)) && (Checks.areEqual(it1.getSecond(), nm)))
                {
                    break;
                }
            }
            if (item != null) {
                destination1.add(deviceContact);
            }
        }

        // The remaining device contacts
        Iterable<?> iterable = CollectionsKt.toSet(destination1);
        // The saved matches become a collection for the membership test below.
        Collection<?> collection = (Collection<?>) (!(iterable instanceof Collection) ? CollectionsKt.toList(iterable) : iterable);

        List selected;
        // With no saved matches every kept row is remaining, so the list is copied whole instead
        // of filtered.
        if (!collection.isEmpty())
        {
            List<Object> destination2 = new ArrayList<>();
            for (Object element : multipartContacts)
            {
                // Rows equal to a saved match are left out, e.g. 5 kept rows with 2 saved gives 3
                // remaining.
                if (!collection.contains(element))
                    destination2.add(element);
            }
            selected = destination2;
        } else
        {
            Collection<?> singlePartSelected = CollectionsKt.toList(multipartContacts);
            selected = (List) singlePartSelected;
        }

        // Run the delete statement inside a transaction
        dao.db.assertNotSuspendingTransaction();
        // The clear statement is pooled in the DAO and must be released after use.
        SupportSQLiteStatement statement = dao.preparedStmtOfClearDeviceContacts.acquire();
        // endTransaction always runs once beginTransaction has, and release always gets the statement
        // back, even when the delete throws.
        try {
            dao.db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.db.setTransactionSuccessful();
            } finally {
                dao.db.endTransaction();
            }
        } finally {
            dao.preparedStmtOfClearDeviceContacts.release(statement);
        }

        // total counts all kept rows, saved and remaining together.
        Event total = new Event(Integer.valueOf(multipartContacts.size()));
        viewModel.mutableTotal.postValue(total);
        int savedIndex = 0;
        for (Object saved : destination1)
        {
            // savedIndex only turns negative if the int counter overflows, and then
            // throwIndexOverflow is raised.
            if (savedIndex < 0)
            {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((DeviceContact) saved).setId(savedIndex + 1L);
            ++savedIndex;
        }
        int remainingIndex = 0;
        for (Object remaining : selected)
        {
            if (remainingIndex < 0)
            {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((DeviceContact) remaining).setId(remainingIndex + destination1.size() + 1L);
            ++remainingIndex;
        }

        // Saved matches are inserted first, then the remaining rows, into the table just cleared.
        dao.insertDeviceContacts(destination1);
        dao.insertDeviceContacts(selected);

        return Unit.INSTANCE;
    }
}
