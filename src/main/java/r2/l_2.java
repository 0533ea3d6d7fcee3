package r2;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.norvara.app.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * AppDatabase_Impl's open-helper delegate, written as Room's compiler writes it: creates,
 * drops and validates the tables Contacts and device_contacts (schema version 2).
 */
public final class l_2 extends RoomOpenHelper.Delegate {
    private final AppDatabase_Impl database;

    /** classId is the slot R8 gives merged classes; this class has one kind. */
    public l_2(AppDatabase_Impl database, int version, int classId) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `color` INTEGER NOT NULL, `soundMode` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_contacts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `color` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7432b7e5abdae9131868f80b4de2f0df')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Contacts`");
        db.execSQL("DROP TABLE IF EXISTS `device_contacts`");
        final List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.opened(db);
        final List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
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
        final HashMap<String, TableInfo.Column> columnsContacts = new HashMap<>(5);
        columnsContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columnsContacts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsContacts.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsContacts.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsContacts.put("soundMode", new TableInfo.Column("soundMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo infoContacts = new TableInfo("Contacts", columnsContacts, new HashSet<>(0), new HashSet<>(0));
        final TableInfo existingContacts = TableInfo.read(db, "Contacts");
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
