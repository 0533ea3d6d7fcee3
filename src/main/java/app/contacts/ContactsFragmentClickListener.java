/*
 * Dispatches ContactsFragment buttons by action. 0 toggles select-all through the view model. 1
 * enters selection mode. 2 opens add-contacts when READ_CONTACTS is granted, or otherwise asks for
 * it through the fragment's launcher. Any other value deletes the selected contacts. Calls to the
 * view model are given a ContactsFragmentLambda: action 0 of it notifies the adapter and action 2
 * leaves selection mode.
 */
package app.contacts;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.norvara.app.R;
import app.ui.binding.ExpandableBindingBase;
import com.norvara.app.ui.contacts.ContactsFragment;

public final class ContactsFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final ContactsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ContactsFragment contactsFragment = this.fragment;
                runtime.Checks.checkParameterNotNull("this$0", contactsFragment);
                ContactsViewModel viewModel = contactsFragment.getViewModel();
                ExpandableBindingBase expandableBindingBase = contactsFragment.binding;
                // A missing binding aborts the click with an exception instead of acting on a view
                // that is not there.
                if (expandableBindingBase == null) {
                    runtime.Checks.throwUninitialized("binding");
                    throw null;
                }
                // tag 1 means every contact is already selected
                boolean selectAll = !runtime.Checks.areEqual(expandableBindingBase.selectAllText.getTag(), 1);
                ContactsFragmentLambda contactsFragmentLambda = new ContactsFragmentLambda(contactsFragment, 0);
                // selectAll is false only when the tag is the Integer 1 that
                // ContactsFragmentLambda action 5 sets; a null or 0 tag asks to select everything.
                viewModel.response(selectAll, contactsFragmentLambda);
                return;
            case 1:
                ContactsFragment contactsFragment2 = this.fragment;
                runtime.Checks.checkParameterNotNull("this$0", contactsFragment2);
                // Turned on here; ContactsFragmentLambda action 2 turns it off after a delete.
                contactsFragment2.setSelectionMode(true);
                return;
            case 2:
                ContactsFragment contactsFragment3 = this.fragment;
                runtime.Checks.checkParameterNotNull("this$0", contactsFragment3);
                String permission = "android.permission.READ_CONTACTS";
                // With the permission already held, navigation happens at once and no request is
                // shown.
                if (ContextCompat.checkSelfPermission(contactsFragment3.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    NavController navController = NavHostFragment.findNavController(contactsFragment3);
                    int actionId = R.id.action_contactsFragment_to_addContactsFragment;
                    Bundle bundle = new Bundle();
                    navController.navigate(actionId, bundle, null);
                    return;
                }
                // The launcher takes the permission string; if it was never assigned, the click
                // throws instead of asking.
                ActivityResultLauncher<String> launcher = contactsFragment3.pickContactLauncher;
                if (launcher != null) {
                    launcher.launch(permission);
                    return;
                } else {
                    runtime.Checks.throwUninitialized("startForResult");
                    throw null;
                }
            default:
                ContactsFragment contactsFragment4 = this.fragment;
                runtime.Checks.checkParameterNotNull("this$0", contactsFragment4);
                ContactsViewModel viewModel2 = contactsFragment4.getViewModel();
                ContactsFragmentLambda contactsFragmentLambda2 = new ContactsFragmentLambda(contactsFragment4, 2);
                // The delete result goes to lambda action 2, which leaves selection mode.
                viewModel2.deleteSelected(contactsFragmentLambda2);
                return;
        }
    }

    public ContactsFragmentClickListener(ContactsFragment contactsFragment, int action) {
        this.action = action;
        this.fragment = contactsFragment;
    }
}
