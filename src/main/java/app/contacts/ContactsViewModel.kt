package app.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.factory.ComponentFactory
import com.norvara.app.events.Event
import com.norvara.app.model.Contact
import com.norvara.app.model.SoundMode
import dao.ContactDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the saved-contacts screen: the paged contacts by name, the selection of selection
 * mode, the tapped contact and the DAO jobs (sound mode, select all, delete), which run on scope.
 */
class ContactsViewModel(val dao: ContactDao) : ViewModel() {
    /** Runs the DAO jobs off the main thread; cancelled with the view model. */
    @JvmField
    val scope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO)

    /** True while rows are being selected for deletion. */
    @JvmField
    var selectionMode = false

    /** Ids of the selected contacts. */
    @JvmField
    val selectedIds = ArrayList<Long>()

    /** Number of selected contacts. */
    @JvmField
    val selectedCount = MutableLiveData<Int>()

    /** The same list as selectedIds, under the name the screen's Kotlin code uses. */
    val selectedItems: ArrayList<Long>
        get() = selectedIds

    /** The same count as selectedCount, under the name the screen observes. */
    val event: MutableLiveData<Int>
        get() = selectedCount

    /** A contact tapped outside selection mode; the screen opens its sound sheet. */
    @JvmField
    val status = MutableLiveData<Event<Contact>>()

    /** A request to leave the screen; the screen presses back on it. */
    val items = MutableLiveData<Event<Boolean>>()

    /** The saved contacts by name, one PagingSource (ComponentFactory type 12) per generation. */
    val contacts: Flow<PagingData<Contact>> = Pager(PagingConfig(pageSize = 20)) {
        @Suppress("UNCHECKED_CAST")
        (ComponentFactory(12, this).invoke() as PagingSource<Int, Contact>)
    }.flow.cachedIn(viewModelScope)

    /** Selects every saved contact (select) or clears the selection, on scope. */
    fun response(select: Boolean, onDone: (Boolean) -> Any?) {
        scope.launch { selectAll(select, onDone) }
    }

    /** Deletes the contacts selected now, on scope. */
    fun deleteSelected(onDone: (Boolean) -> Any?) {
        val ids = ArrayList(selectedIds)
        scope.launch { deleteContacts(ids, onDone) }
    }

    /** Stores a contact's sound mode (null clears it), on scope. */
    fun updateSoundMode(id: Long, mode: SoundMode?) {
        scope.launch { dao.updateSoundMode(id, mode) }
    }

    /**
     * Sets the selection to every saved contact or none, posts the count, then calls onDone(true)
     * on the main thread.
     */
    suspend fun selectAll(select: Boolean, onDone: (Boolean) -> Any?) {
        val ids = if (select) dao.getContactIds() else emptyList()
        withContext(Dispatchers.Main) {
            selectedIds.clear()
            selectedIds.addAll(ids)
            selectedCount.value = selectedIds.size
            onDone(true)
        }
    }

    /** Deletes the given contacts, then calls onDone(true) on the main thread. */
    suspend fun deleteContacts(ids: List<Long>, onDone: (Boolean) -> Any?) {
        dao.deleteContacts(ids)
        withContext(Dispatchers.Main) { onDone(true) }
    }
}
