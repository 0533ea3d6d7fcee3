/*
 * Room database type offering one DAO accessor, with a static DatabaseHolder built once at class
 * load and a volatile instance field visible across threads.
 */
package com.norvara.app.database;

import dao.ContactDao;

import androidx.room.RoomDatabase;

import singleton.DatabaseHolder;

public abstract class AppDatabase extends RoomDatabase {
    public static final DatabaseHolder holder;
    public static volatile AppDatabase instance;

    public abstract ContactDao contactDao();

    static {
        DatabaseHolder databaseHolder = new DatabaseHolder();
        holder = databaseHolder;
    }
}
