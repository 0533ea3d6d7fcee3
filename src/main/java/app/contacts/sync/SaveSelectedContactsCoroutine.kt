/*
 * Replaces the stored contacts with the device contacts that match the view model's selected id
 * and second-value pairs. It posts Event(true) to mutableDeviceCount, rewrites the database, waits
 * one second, posts Event(false), and then posts Event(true) to mutableSelected.
 */
package app.contacts.sync

import android.util.Log
import com.norvara.app.events.Event
import com.norvara.app.model.Contact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SaveSelectedContactsCoroutine(
    private val viewModel: ContactsViewModel
) {

    suspend operator fun invoke() {
        with(viewModel) {
            // fetch contacts cache
            val savedContacts = database.fetchDeviceContacts(
                contacts.map { it.first },
                contacts.map { it.second }
            )
            Log.d("a958420", "save selectedList : ${savedContacts.size}")

            // Each event is assigned inside withContext(Dispatchers.Main), while the database
            // calls run on the caller's dispatcher.
            withContext(Dispatchers.Main) { mutableDeviceCount.value = Event(true) }

            // replace the cached contacts with the selected ones
            database.clearContacts()
            // Each fetched device contact becomes a Contact that keeps only its id, name, number
            // and color.
            database.saveContacts(savedContacts.map {
                Contact(
                    id = it.id,
                    name = it.name,
                    number = it.number,
                    color = it.color
                )
            })

            delay(1000)

            withContext(Dispatchers.Main) { mutableDeviceCount.value = Event(false) }

            withContext(Dispatchers.Main) { mutableSelected.value = Event(true) }
        }
    }
}
