package contacts;

import com.norvara.app.R;
import com.norvara.app.ui.MainActivity2;
import com.norvara.app.ui.contacts.ContactsFragment;

import app.contacts.ContactsFragmentCallbacks;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Posted with a delay by the saved-contacts screen: shows its first-run prompt on the activity's
 * add button; ContactsFragmentCallbacks stores "tapTargetPrompt2" when it ends.
 */
public final class AddButtonPromptRunnable implements Runnable {
    private final ContactsFragment fragment;

    public AddButtonPromptRunnable(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainActivity2 activity = (MainActivity2) fragment.requireActivity();
        new MaterialTapTargetPrompt.Builder(activity)
                .setTarget(activity.binding.fabAddContact)
                .setPrimaryText(R.string.add_btn_desc)
                .setPromptStateChangeListener(new ContactsFragmentCallbacks(fragment))
                .show();
    }
}
