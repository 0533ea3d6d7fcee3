/*
 * Starts contact loading for the add-contacts fragment. After a 700 ms pause, it launches
 * collection of the adapter's load states in the lifecycle scope, then collects the view model's
 * paging data into ClearListCoroutine.
 */
package app.contacts.sync

import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import com.norvara.app.ui.contacts.add.AddContactsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoadContactsCoroutine(
    private val fragment: AddContactsFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored, so both entry points run the same suspend body.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        with(fragment) {
            delay(700)
            with(getViewModel()) {
                // The paging flow never completes, so the adapter's load states are collected
                // beside it, in the fragment's lifecycle scope.
                @Suppress("UNCHECKED_CAST")
                adapter.loadStateFlow.onEach((
                    ContactsEmptyStateCollector(fragment)
                ) as suspend (CombinedLoadStates) -> Unit)
                    .launchIn(lifecycleScope)
                // collectLatest cancels the running ClearListCoroutine call whenever a newer
                // PagingData is emitted.
                pagingData.collectLatest(
                    ClearListCoroutine(fragment)
                )
            }
        }
    }
}
