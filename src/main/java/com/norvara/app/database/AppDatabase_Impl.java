/*
 * Concrete Room database behind AppDatabase for the Contacts and device_contacts tables.
 * createOpenHelper pairs a RoomOpenHelper with OpenHelperDelegate at schema version 2, and the
 * delegate creates, drops, validates and opens the tables while passing each event to the
 * registered callbacks. contactDao hands out one lazily built ContactDao_Impl per database, and
 * clearAllTables empties both tables in one transaction.
 */
package com.norvara.app.database;

import android.content.Context;

import dao.ContactDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile lets the unlocked first read in contactDao see a fully built DAO published by
     * another thread.
     */
    public volatile ContactDao_Impl contactDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The tracked table names must match the tables createAllTables makes, or changes to them
        // go unobserved.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"Contacts", "device_contacts"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash string must equal the value createAllTables stores in room_master_table;
        // RoomOpenHelper compares the stored value on open to detect a schema that differs from
        // this code.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(2), "7432b7e5abdae9131868f80b4de2f0df", "bc9d5160c0a33f54dd32cf300a9622ef");
        Context context = configuration.context;
        Configuration helperConfiguration = new Configuration(context, configuration.name, openHelper, false, false);
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // ContactDao is registered with an empty list, meaning it needs no type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(ContactDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed, since
        // deleting and vacuuming can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so on failure neither table is emptied.
            super.beginTransaction();
            db.execSQL("DELETE FROM `Contacts`");
            db.execSQL("DELETE FROM `device_contacts`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs even after a failed DELETE; the full WAL checkpoint flushes the log, and
            // VACUUM runs only outside a transaction because SQLite rejects it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final ContactDao contactDao() {
        // Fast path without the lock once the DAO exists; the second check inside the lock stops
        // two threads from each building one.
        if (this.contactDao != null) {
            return this.contactDao;
        }
        ContactDao_Impl managed;
        synchronized (this) {
            if (this.contactDao == null) {
                this.contactDao = new ContactDao_Impl(this);
            }
            managed = this.contactDao;
        }
        return managed;
    }

    /**
     * The open-helper delegate, written as Room's compiler writes it: creates, drops and validates
     * the tables Contacts and device_contacts (schema version 2).
     */
    private final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // Only Contacts uses AUTOINCREMENT and has the nullable soundMode column;
            // device_contacts has neither.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `color` INTEGER NOT NULL, `soundMode` TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `device_contacts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `color` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7432b7e5abdae9131868f80b4de2f0df')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `Contacts`");
            db.execSQL("DROP TABLE IF EXISTS `device_contacts`");
            // Callbacks learn of the destructive drop only after both tables are gone.
            final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : callbacks) {
                    callback.onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : callbacks) {
                    callback.onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // mDatabase is set before internalInitInvalidationTracker so the tracker works on this
            // open database, and callbacks see it only after that.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : callbacks) {
                    callback.onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Expected columns mirror createAllTables: primaryKeyPosition 1 marks id, and notNull
            // is true for every column except soundMode.
            final HashMap<String, TableInfo.Column> columnsContacts = new HashMap<>(5);
            columnsContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columnsContacts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsContacts.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsContacts.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsContacts.put("soundMode", new TableInfo.Column("soundMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final TableInfo infoContacts = new TableInfo("Contacts", columnsContacts, new HashSet<>(0), new HashSet<>(0));
            final TableInfo existingContacts = TableInfo.read(db, "Contacts");
            // A mismatch fails validation with the expected and found table in the message, and
            // device_contacts is then not checked.
            if (!infoContacts.equals(existingContacts)) {
                return new RoomOpenHelper.ValidationResult(false, "Contacts(com.norvara.app.model.Contact).\n"
                        + " Expected:\n" + infoContacts + "\n"
                        + " Found:\n" + existingContacts);
            }
            final HashMap<String, TableInfo.Column> columnsDeviceContacts = new HashMap<>(4);
            columnsDeviceContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columnsDeviceContacts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsDeviceContacts.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsDeviceContacts.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final TableInfo infoDeviceContacts = new TableInfo("device_contacts", columnsDeviceContacts, new HashSet<>(0), new HashSet<>(0));
            final TableInfo existingDeviceContacts = TableInfo.read(db, "device_contacts");
            if (!infoDeviceContacts.equals(existingDeviceContacts)) {
                return new RoomOpenHelper.ValidationResult(false, "device_contacts(com.norvara.app.model.DeviceContact).\n"
                        + " Expected:\n" + infoDeviceContacts + "\n"
                        + " Found:\n" + existingDeviceContacts);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
