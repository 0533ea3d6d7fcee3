/*
 * Declares the contact queries that Room implements; ContactDao_Impl runs each one with the same
 * SQL on the calling thread, since none of them is a suspend function.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norvara.app.model.Contact
import com.norvara.app.model.DeviceContact
import com.norvara.app.model.SoundMode

/** The app's Room DAO for the saved contacts (table Contacts) and the device-contact cache (table device_contacts). */
@Dao
interface ContactDao {
    @Query("SELECT id FROM Contacts")
    fun getContactIds(): List<Long>

    /**
     * Returns null when no contact has the number.
     */
    @Query("SELECT * FROM Contacts WHERE number = :number LIMIT 1")
    fun findByNumber(number: String): Contact?

    @Query("UPDATE Contacts SET soundMode = :soundMode WHERE id = :id")
    fun updateSoundMode(id: Long, soundMode: SoundMode?)

    /**
     * The list expands to one placeholder per id.
     */
    @Query("DELETE FROM Contacts WHERE id IN (:ids)")
    fun deleteContacts(ids: List<Long>)

    @Query("DELETE FROM Contacts")
    fun clearContacts()

    /**
     * A row whose key already exists is replaced, not skipped.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveContacts(contacts: List<Contact>)

    /**
     * Both lists filter on their own, not pairwise.
     */
    @Query("SELECT * FROM device_contacts WHERE number IN (:numbers) AND name IN (:names)")
    fun fetchDeviceContacts(numbers: List<String>, names: List<String>): List<DeviceContact>
}
