package app.contacts.sync

import com.norvara.app.ui.contacts.add.AddContactsFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class LoadContactsCoroutine(
    private val fragment: AddContactsFragment
) {

    suspend operator fun invoke() {
        with(fragment) {
            // Waits 700 ms before collecting anything.
            delay(700)
            with(getViewModel()) {
                // collectLatest suspends until this flow completes, so the adapter collection
                // below starts only after that.
                pagingData.collectLatest(
                    ClearListCoroutine(fragment)
                )
                adapter.f.collectLatest(
                    ContactsEmptyStateCollector(fragment)
                )
            }
        }
    }
}
