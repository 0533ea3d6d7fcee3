package database;

import android.database.Cursor;
import com.norvara.app.database.ContactDao_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.norvara.app.model.DeviceContact;

import java.util.List;

/** Pages the device-contact cache (a query on device_contacts), as Room writes a DAO's paging source. */
public final class DeviceContactsPagingSource extends LimitOffsetPagingSource<DeviceContact> {
    public DeviceContactsPagingSource(RoomSQLiteQuery sourceQuery, RoomDatabase db, String[] tables) {
        super(sourceQuery, db, tables);
    }

    @Override
    protected List<DeviceContact> convertRows(Cursor cursor) {
        return ContactDao_Impl.readDeviceContacts(cursor);
    }
}
