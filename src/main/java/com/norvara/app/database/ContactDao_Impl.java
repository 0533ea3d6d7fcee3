/*
 * Runs the contact DAO's SQL on a RoomDatabase: inserts go through two EntityInsertionAdapters,
 * fixed updates and deletes through SharedSQLiteStatements that are acquired, bound and released
 * per call, and queries through pooled RoomSQLiteQuery objects whose cursors are read by
 * readContacts and readDeviceContacts. Every write method here runs inside its own transaction and
 * commits only if setTransactionSuccessful is reached before endTransaction. SoundMode crosses the
 * database as its name, through soundModeToString and stringToSoundMode, and a NULL column comes
 * back as null.
 */
package com.norvara.app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvara.app.model.Contact;
import com.norvara.app.model.DeviceContact;
import com.norvara.app.model.SoundMode;

import dao.ContactDao;

import java.util.ArrayList;
import java.util.List;

/** The implementation of dao.ContactDao, written as Room's compiler writes ContactDao_Impl. */
public final class ContactDao_Impl implements ContactDao {
    public final RoomDatabase db;

    /** "DELETE FROM device_contacts", which ContactsLoader runs before it refills that table. */
    public final SharedSQLiteStatement preparedStmtOfClearDeviceContacts;

    private final EntityInsertionAdapter<Contact> insertionAdapterOfContact;

    private final EntityInsertionAdapter<DeviceContact> insertionAdapterOfDeviceContact;

    /**
     * UPDATE with soundMode as argument 1 and id as argument 2; updateSoundMode binds them in that
     * order.
     */
    private final SharedSQLiteStatement preparedStmtOfUpdateSoundMode;

    private final SharedSQLiteStatement preparedStmtOfClearContacts;

    public ContactDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(db) {
            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so such a contact is sent without an id and
                // the table's own rules decide it; OR REPLACE drops any row whose key clashes with
                // the new one.
                return "INSERT OR REPLACE INTO `Contacts` (`id`,`name`,`number`,`color`,`soundMode`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Contact entity) {
                // Argument numbers 1 to 5 follow the column order in createQuery; a null string
                // goes in as NULL, not as text.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getNumber());
                }
                statement.bindLong(4, entity.getColor());
                if (entity.getSoundMode() == null) {
                    statement.bindNull(5);
                } else {
                    // Stored as the enum's name, for example VIBRATE as "VIBRATE".
                    statement.bindString(5, soundModeToString(entity.getSoundMode()));
                }
            }
        };
        this.insertionAdapterOfDeviceContact = new EntityInsertionAdapter<DeviceContact>(db) {
            @Override
            protected String createQuery() {
                // No nullif here, so a DeviceContact with id 0 is written with id 0.
                return "INSERT OR REPLACE INTO `device_contacts` (`id`,`name`,`number`,`color`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DeviceContact entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getNumber());
                }
                statement.bindLong(4, entity.getColor());
            }
        };
        this.preparedStmtOfUpdateSoundMode = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "UPDATE Contacts SET soundMode = ? WHERE id = ?";
            }
        };
        this.preparedStmtOfClearContacts = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM Contacts";
            }
        };
        this.preparedStmtOfClearDeviceContacts = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM device_contacts";
            }
        };
    }

    @Override
    public List<Long> getContactIds() {
        // Takes a pooled query with no arguments; it goes back to the pool through release in the
        // finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id FROM Contacts", 0);
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            // Sized to the row count so the list need not grow; an empty table gives an empty
            // list.
            final List<Long> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.getLong(0));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Contact findByNumber(String number) {
        // LIMIT 1 caps the cursor at one row, so when several contacts share a number only one is
        // returned, and without ORDER BY which one is left to SQLite.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Contacts WHERE number = ? LIMIT 1", 1);
        statement.bindString(1, number);
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            final List<Contact> result = readContacts(cursor);
            // No matching row yields null rather than an exception.
            return result.isEmpty() ? null : result.get(0);
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void updateSoundMode(long id, SoundMode soundMode) {
        db.assertNotSuspendingTransaction();
        // Binding happens before the transaction; the outer finally hands the statement back even
        // when the update throws.
        final SupportSQLiteStatement statement = preparedStmtOfUpdateSoundMode.acquire();
        if (soundMode == null) {
            // A null mode writes NULL, which readContacts later maps back to null.
            statement.bindNull(1);
        } else {
            statement.bindString(1, soundModeToString(soundMode));
        }
        statement.bindLong(2, id);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            preparedStmtOfUpdateSoundMode.release(statement);
        }
    }

    @Override
    public void deleteContacts(List<Long> ids) {
        db.assertNotSuspendingTransaction();
        final StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM Contacts WHERE id IN (");
        // One ? per id, so three ids give IN (?,?,?); since the text changes with the list size,
        // it is compiled on every call instead of shared.
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        final SupportSQLiteStatement statement = db.compileStatement(sql.toString());
        int argIndex = 1;
        for (Long id : ids) {
            // Arguments are numbered from 1 in list order.
            statement.bindLong(argIndex, id);
            argIndex++;
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void clearContacts() {
        // Deletes every saved contact in one statement; device_contacts is left as it is.
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = preparedStmtOfClearContacts.acquire();
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            preparedStmtOfClearContacts.release(statement);
        }
    }

    @Override
    public void saveContacts(List<Contact> contacts) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All rows go in within one transaction, so a failure partway keeps none of them.
            insertionAdapterOfContact.insert(contacts);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<DeviceContact> fetchDeviceContacts(List<String> numbers, List<String> names) {
        final StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM device_contacts WHERE number IN (");
        StringUtil.appendPlaceholders(sql, numbers.size());
        // The two lists are matched on their own: a row passes if its number is anywhere in
        // numbers and its name is anywhere in names, not only as the pairs given.
        sql.append(") AND name IN (");
        StringUtil.appendPlaceholders(sql, names.size());
        sql.append(")");
        // The argument count is both sizes together: numbers fill the first places and names
        // follow, so two numbers and one name give arguments 1, 2 and 3.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), numbers.size() + names.size());
        int argIndex = 1;
        for (String number : numbers) {
            statement.bindString(argIndex, number);
            argIndex++;
        }
        for (String name : names) {
            statement.bindString(argIndex, name);
            argIndex++;
        }
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            return readDeviceContacts(cursor);
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /** Inserts device contacts, replacing rows with the same id (ContactsLoader calls it after emptying the table). */
    public final void insertDeviceContacts(List<DeviceContact> contacts) {
        // Same one-transaction insert as saveContacts, on device_contacts.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapterOfDeviceContact.insert(contacts);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Reads every row of a Contacts cursor; ContactsPagingSource reads its pages with it too. */
    public static List<Contact> readContacts(Cursor cursor) {
        // Columns are found by name once per cursor, so their order in SELECT * does not matter; a
        // missing column throws before any row is read.
        final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
        final int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
        final int soundModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "soundMode");
        final List<Contact> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Each nullable text column is checked with isNull first, so a NULL stays null and
            // stringToSoundMode is never handed null from here.
            result.add(new Contact(cursor.getLong(idIndex),
                    cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                    cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex),
                    cursor.getInt(colorIndex),
                    cursor.isNull(soundModeIndex) ? null : stringToSoundMode(cursor.getString(soundModeIndex))));
        }
        return result;
    }

    /** Reads every row of a device_contacts cursor; DeviceContactsPagingSource reads its pages with it too. */
    public static List<DeviceContact> readDeviceContacts(Cursor cursor) {
        final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
        final int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
        final List<DeviceContact> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            result.add(new DeviceContact(cursor.getLong(idIndex),
                    cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                    cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex),
                    cursor.getInt(colorIndex)));
        }
        return result;
    }

    /** Room's converter from a stored soundMode name to the enum. */
    public static SoundMode stringToSoundMode(String value) {
        // Accepts exactly the three names soundModeToString writes.
        switch (value) {
            case "SOUND":
                return SoundMode.SOUND;
            case "VIBRATE":
                return SoundMode.VIBRATE;
            case "MUTE":
                return SoundMode.MUTE;
            default:
                // Any other stored text, such as lowercase "sound", throws instead of being
                // guessed.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    private static String soundModeToString(SoundMode value) {
        // Each constant maps to its own name, so the result equals value.name().
        switch (value) {
            case SOUND:
                return "SOUND";
            case VIBRATE:
                return "VIBRATE";
            case MUTE:
                return "MUTE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }
}
