package tasks;

import android.database.Cursor;
import android.support.v4.media.b_2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Room's query callable for ContactDaoImpl's count: runs the COUNT statement on the DAO's
 * database and returns column 0 of the first row (null when there is none).
 */
public final class QueryCallable implements Callable<Integer> {
    private final b_2 dao;

    private final RoomSQLiteQuery statement;

    /** classId is the slot R8 gives merged classes; this class has one kind. */
    public QueryCallable(b_2 dao, RoomSQLiteQuery statement, int classId) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Integer call() {
        final Cursor cursor = DBUtil.query(dao.a, statement, false, null);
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
