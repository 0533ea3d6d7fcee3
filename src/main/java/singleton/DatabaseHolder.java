package singleton;

import android.content.Context;

import androidx.room.Room;

import com.norvara.app.database.AppDatabase;

/** Hands out the process's one AppDatabase, building it on first use. */
public final class DatabaseHolder {
    public AppDatabase getInstance(Context context) {
        AppDatabase database = AppDatabase.instance;
        if (database != null) {
            return database;
        }
        synchronized (this) {
            if (AppDatabase.instance == null) {
                // Schema version 2 ships no migrations, so an older file is rebuilt.
                AppDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "contacts_database")
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return AppDatabase.instance;
        }
    }
}
