package app.contacts.sync

import android.view.View
import com.norvara.app.ui.contacts.add.AddContactsFragment

class ContactsEmptyStateCollector(
    private val fragment: AddContactsFragment
) : suspend (Any?) -> Unit {

    /**
     * Every emission hides the empty text, whatever its value, null included.
     */
    override suspend fun invoke(state: Any?) {
        fragment.binding.emptyText.visibility = View.GONE
    }
}
