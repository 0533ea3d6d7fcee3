package app.contacts.sync

import android.view.View
import com.norvara.app.ui.contacts.add.AddContactsFragment
import p1.d3_2

class ClearListCoroutine(
    private val fragment: AddContactsFragment
) : suspend (d3_2) -> Unit {

    override suspend fun invoke(pagingData: d3_2) {
        with(fragment) {
            // Every paging emission hides the progress bar before the adapter gets it.
            binding.progressBar.visibility = View.GONE
            adapter.m(pagingData)
        }
    }
}
