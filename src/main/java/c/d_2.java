package c;

import com.norvara.app.R;
import com.norvara.app.ui.MainActivity2;
import com.norvara.app.ui.contacts.ContactsFragment;

import app.contacts.ContactsFragmentCallbacks;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Posted with a delay by the saved-contacts screen (kind 20): shows its first-run prompt on the
 * activity's add button; ContactsFragmentCallbacks stores "tapTargetPrompt2" when it ends.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ContactsFragment fragment = (ContactsFragment) this.target;
        MainActivity2 activity = (MainActivity2) fragment.requireActivity();
        new MaterialTapTargetPrompt.Builder(activity)
                .setTarget(activity.binding.addContactButton)
                .setPrimaryText(R.string.add_btn_desc)
                .setPromptStateChangeListener(new ContactsFragmentCallbacks(fragment))
                .show();
    }
}
