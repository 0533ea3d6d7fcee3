package contacts

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.contacts.sync.SaveSelectedContactsCoroutine
import com.norvara.app.R
import com.norvara.app.ui.contacts.add.AddContactsFragment
import kotlinx.coroutines.launch

/**
 * While the add-contacts screen is started, gives it the activity's bottom button, labelled "add",
 * whose click saves the selection; on stop it takes the button back and hides it.
 */
class AddContactsFragmentObserver(private val fragment: AddContactsFragment) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        with(fragment) {
            val textView = ActivityCompat.requireViewById<TextView>(requireActivity(), R.id.txtSave)
            textView.setOnClickListener {
                val viewModel = getViewModel()
                viewModel.scope.launch { SaveSelectedContactsCoroutine(viewModel).invoke() }
            }
            // Shown from the start; AddContactsObserver hides it while there is nothing to save.
            (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                resources.getDimensionPixelSize(R.dimen.btn_submit_height)
            textView.text = getString(R.string.add)
            textView.visibility = View.VISIBLE
            titleView = textView
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        fragment.titleView?.let {
            it.setOnClickListener(null)
            it.visibility = View.GONE
        }
        fragment.titleView = null
    }
}
