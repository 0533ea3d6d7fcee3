/*
 * Drives the add-contacts screen from observed values, and the type fixed at construction picks
 * the reaction. One type casts the value to Boolean and pops the back stack. The other types
 * truncate any Number to Int and pass it to onCountChanged, which checks type again: it either
 * toggles the bottom title view or sets the activity subtitle and the empty-state text.
 */
package app.contacts.sync

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.norvara.app.R
import com.norvara.app.ui.MainActivity2
import com.norvara.app.ui.contacts.add.AddContactsFragment

// type 0: navigates back, 1: shows or hides the add button, other: updates subtitle and empty text
class AddContactsObserver(
    private val fragment: AddContactsFragment,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(data: Any) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException on a non-Boolean value, and the value itself
                // is never read, so both true and false pop the back stack.
                data as Boolean
                fragment.findNavController().popBackStack()
            }

            1 -> onCountChanged((data as Number).toInt())
            else -> onCountChanged((data as Number).toInt())
        }
    }

    private fun onCountChanged(count: Int) {
        when (type) {
            1 -> with(fragment) {
                // The button state changes only while the view model's contactCount is zero.
                if (getViewModel().contactCount != 0) return@with

                val textView = titleText ?: return@with
                // A zero count removes the recycler's bottom margin and hides the title. A
                // positive count reserves btn_submit_height only when the title is not already
                // visible, so repeated counts do not reset its text.
                if (count == 0) {
                    (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                        0
                    textView.visibility = View.GONE
                } else if (textView.visibility != View.VISIBLE) {
                    (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                        resources.getDimensionPixelSize(R.dimen.btn_submit_height)
                    textView.text = getString(R.string.add)
                    textView.visibility = View.VISIBLE
                }
            }

            else -> {
                val mainActivity = fragment.requireActivity() as MainActivity2
                if (count == 0) {
                    mainActivity.setSubtitle(fragment.getString(R.string.no_contact))
                    fragment.binding.emptyText.visibility = View.VISIBLE
                } else {
                    // For a count of 5, the placeholder string is formatted with the argument "5".
                    mainActivity.setSubtitle(
                        fragment.resources.getString(
                            R.string.contacts_count_placeholder,
                            count.toString()
                        )
                    )
                    fragment.binding.emptyText.visibility = View.GONE
                }
            }
        }
    }
}
