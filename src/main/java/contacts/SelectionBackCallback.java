package contacts;

import androidx.activity.OnBackPressedCallback;

import com.norvara.app.ui.contacts.ContactsFragment;

/** Back press of the saved-contacts screen, enabled only while its selection mode is on: back leaves selection mode. */
public final class SelectionBackCallback extends OnBackPressedCallback {
    private final ContactsFragment fragment;

    public SelectionBackCallback(ContactsFragment fragment) {
        super(false);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.setSelectionMode(false);
    }
}
