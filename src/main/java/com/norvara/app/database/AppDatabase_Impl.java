package com.norvara.app.database;

import android.content.Context;
import android.support.v4.media.b_2;

import dao.ContactDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r2.l_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile b_2 contactDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Watches the "Contacts" and "device_contacts" tables; these names must match the table
        // names exactly.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"Contacts", "device_contacts"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares the first hash with the one stored in the database on open. A schema
        // change without new hashes makes that check fail.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new l_2(this, 2, 1), "7432b7e5abdae9131868f80b4de2f0df", "bc9d5160c0a33f54dd32cf300a9622ef");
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
        HashMap hashMap = new HashMap();
        // ContactDao is registered with an empty list.
        hashMap.put(ContactDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `Contacts`");
            db.execSQL("DELETE FROM `device_contacts`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** The callbacks, for the open-helper delegate l_2 (another package cannot read mCallbacks). */
    public final List<? extends RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    /** What the open-helper delegate l_2 does with this database when it opens. */
    public final void opened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final ContactDao contactDao() {
        if (this.contactDao != null) {
            return this.contactDao;
        }
        b_2 managed;
        synchronized (this) {
            if (this.contactDao == null) {
                this.contactDao = new b_2(this);
            }
            managed = this.contactDao;
        }
        return managed;
    }
}
