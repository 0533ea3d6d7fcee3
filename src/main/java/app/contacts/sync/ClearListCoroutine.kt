/*
 * Hides the progress bar, then gives each page snapshot to the fragment's adapter. submitData
 * suspends, so a caller using collectLatest can cancel it when a newer snapshot arrives.
 */
package app.contacts.sync

import android.view.View
import com.norvara.app.ui.contacts.add.AddContactsFragment
import androidx.paging.PagingData
import com.norvara.app.model.DeviceContact

class ClearListCoroutine(
    private val fragment: AddContactsFragment
) : suspend (PagingData<DeviceContact>) -> Unit {

    override suspend fun invoke(pagingData: PagingData<DeviceContact>) {
        with(fragment) {
            binding.progressBar.visibility = View.GONE
            adapter.submitData(pagingData)
        }
    }
}
