package tasks;

import android.database.Cursor;
import com.norvara.app.database.ContactDao_Impl;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Room's query callable for ContactDaoImpl's count: runs the COUNT statement on the DAO's
 * database and returns column 0 of the first row (null when there is none).
 */
public final class QueryCallable implements Callable<Integer> {
    private final ContactDao_Impl dao;

    private final RoomSQLiteQuery statement;

    public QueryCallable(ContactDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Integer call() {
        final Cursor cursor = DBUtil.query(dao.db, statement, false, null);
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getInt(0);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        statement.release();
    }
}
