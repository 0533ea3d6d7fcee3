package contacts;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvara.app.R;
import com.norvara.app.ui.MainActivity2;
import com.norvara.app.ui.contacts.ContactsFragment;

import app.contacts.ContactsFragmentClickListener;

/**
 * While the saved-contacts screen is started, gives it the activity's add button (opens
 * add-contacts; hidden in selection mode) and bottom button (deletes the selection); on stop it
 * takes them back and hides the add button.
 */
public final class ContactsFragmentObserver implements DefaultLifecycleObserver {
    public final ContactsFragment fragment;

    public ContactsFragmentObserver(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        MainActivity2 activity = (MainActivity2) fragment.requireActivity();
        FloatingActionButton fab = activity.binding.fabAddContact;
        fab.setOnClickListener(new ContactsFragmentClickListener(fragment, 2));
        fab.setVisibility(fragment.getViewModel().selectionMode ? View.GONE : View.VISIBLE);
        TextView deleteButton = activity.findViewById(R.id.txtSave);
        deleteButton.setOnClickListener(new ContactsFragmentClickListener(fragment, 3));
        fragment.attachButtons(fab, deleteButton);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        MainActivity2 activity = (MainActivity2) fragment.requireActivity();
        FloatingActionButton fab = activity.binding.fabAddContact;
        fab.setOnClickListener(null);
        fab.setVisibility(View.GONE);
        activity.findViewById(R.id.txtSave).setOnClickListener(null);
        fragment.attachButtons(null, null);
    }
}
