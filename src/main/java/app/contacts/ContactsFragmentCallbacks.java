/*
 * Routes two callbacks back into one ContactsFragment. The prompt listener writes a preference
 * flag when the tap target prompt ends. The result callback continues to the add-contacts screen
 * only when it gets true. This is the same navigation that ContactsFragmentClickListener action 2
 * performs directly when READ_CONTACTS is already granted.
 */
package app.contacts;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.norvara.app.R;
import com.norvara.app.prefs.PrefsHelper;
import com.norvara.app.ui.contacts.ContactsFragment;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Fragment callbacks: tap target prompt state changes, and a Boolean permission result that
 * opens add-contacts only when it is true.
 */
public final class ContactsFragmentCallbacks implements ActivityResultCallback<Boolean>, MaterialTapTargetPrompt.PromptStateChangeListener {
    public final ContactsFragment fragment;

    public ContactsFragmentCallbacks(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }

    @Override
    public final void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
        ContactsFragment contactsFragment = this.fragment;
        runtime.Checks.checkParameterNotNull("this$0", contactsFragment);
        runtime.Checks.checkParameterNotNull("<anonymous parameter 0>", prompt);
        // remember that the tap target prompt was shown once it reaches state 4 or 6
        if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
            // Both finished and dismissed record the flag under the key tapTargetPrompt2, so
            // closing the prompt without tapping also counts.
            PrefsHelper.save(contactsFragment.requireContext(), "tapTargetPrompt2", Boolean.TRUE);
        }
    }

    @Override
    public final void onActivityResult(Boolean result) {
        ContactsFragment contactsFragment = this.fragment;
        Boolean granted = (Boolean) result;
        runtime.Checks.checkParameterNotNull("this$0", contactsFragment);
        // A null result throws here, before any navigation.
        runtime.Checks.checkExpressionNotNull("it", granted);
        // On false nothing happens and the user stays on the contacts screen.
        if (granted.booleanValue()) {
            NavController navController = NavHostFragment.findNavController(contactsFragment);
            int actionId = R.id.action_contactsFragment_to_addContactsFragment;
            Bundle bundle = new Bundle();
            // Empty arguments and no NavOptions; the action id must be reachable from the current
            // destination, or navigate throws.
            navController.navigate(actionId, bundle, null);
        }
    }
}
