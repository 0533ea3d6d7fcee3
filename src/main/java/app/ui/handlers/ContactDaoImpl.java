/*
 * Exposes the number of rows in the Contacts table as LiveData held by a ViewModel. The
 * constructor builds a COUNT query and gives it, wrapped in a QueryCallable, to Room's
 * invalidation tracker. The resulting LiveData reruns the query whenever Contacts changes while it
 * is observed.
 */
package app.ui.handlers;

import com.norvara.app.database.ContactDao_Impl;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;

import dao.ContactDao;

import androidx.room.InvalidationTracker;

import androidx.room.RoomSQLiteQuery;

import runtime.Checks;

import tasks.QueryCallable;

public final class ContactDaoImpl extends ViewModel {
    public final LiveData<Integer> count;

    public ContactDaoImpl(ContactDao database) {
        super();
        Checks.checkParameterNotNull("database", database);
        // The cast requires the generated DAO implementation, because its db field supplies the
        // invalidation tracker.
        ContactDao_Impl roomDatabase = (ContactDao_Impl) database;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM Contacts", 0);
        InvalidationTracker invalidationTracker = roomDatabase.db.getInvalidationTracker();
        String[] tableNames = new String[]{"Contacts"};

        QueryCallable countQuery = new QueryCallable(roomDatabase, statement);
        invalidationTracker.getClass();

        this.count = invalidationTracker.createLiveData(tableNames, false, countQuery);
    }
}
