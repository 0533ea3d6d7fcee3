package database;

import android.database.Cursor;
import com.norvara.app.database.ContactDao_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.norvara.app.model.Contact;

import java.util.List;

/** Pages the saved contacts (a query on Contacts), as Room writes a DAO's paging source. */
public final class ContactsPagingSource extends LimitOffsetPagingSource<Contact> {
    /** dao is the DAO the source belongs to (Room's generated source is its inner class). */
    public ContactsPagingSource(ContactDao_Impl dao, RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
        super(sourceQuery, db, tables);
    }

    @Override
    protected List<Contact> convertRows(Cursor cursor) {
        return ContactDao_Impl.readContacts(cursor);
    }
}
