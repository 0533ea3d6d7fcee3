package q2;

import androidx.room.RoomSQLiteQuery;

/** Room's query pool under the name the code calls: g hands on to RoomSQLiteQuery.acquire. */
public final class o_2 {
    private o_2() {
    }

    public static RoomSQLiteQuery g(String query, int argumentCount) {
        return RoomSQLiteQuery.acquire(query, argumentCount);
    }
}
