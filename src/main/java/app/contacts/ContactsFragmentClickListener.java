package app.contacts;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;

import com.norvara.app.R;
import app.ui.binding.ExpandableBindingBase;
import com.norvara.app.ui.contacts.ContactsFragment;

/**
 * Buttons on ContactsFragment. Action 0 toggles select all, 1 enters selection mode and 2 opens
 * add-contacts, asking for READ_CONTACTS first. Any other value deletes the selected contacts.
 */
public final class ContactsFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final ContactsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i2 = ContactsFragment.REQUEST_NONE;
                ContactsFragment contactsFragment = this.fragment;
                y8.k_2.l("this$0", contactsFragment);
                ContactsViewModel viewModel = contactsFragment.getViewModel();
                ExpandableBindingBase expandableBindingBase = contactsFragment.binding;
                if (expandableBindingBase == null) {
                    y8.k_2.Z("binding");
                    throw null;
                }
                // tag 1 means every contact is already selected
                boolean z = !y8.k_2.d(expandableBindingBase.selectAllText.getTag(), 1);
                // The same button selects or clears depending on the tag. The action 0 lambda
                // notifies the adapter once the job reports back.
                ContactsFragmentLambda contactsFragmentLambda = new ContactsFragmentLambda(contactsFragment, 0);
                b9.d_2.W(viewModel.scope, null, 0, new ContactsViewModel$selectAllVisible$1(z, viewModel, contactsFragmentLambda, null), 3);
                return;
            case 1:
                int i3 = ContactsFragment.REQUEST_NONE;
                ContactsFragment contactsFragment2 = this.fragment;
                y8.k_2.l("this$0", contactsFragment2);
                contactsFragment2.setSelectionMode(true);
                return;
            case 2:
                ContactsFragment contactsFragment3 = this.fragment;
                y8.k_2.l("this$0", contactsFragment3);
                int i4 = ContactsFragment.REQUEST_NONE;
                String str = "android.permission.READ_CONTACTS";
                // 0 is PERMISSION_GRANTED, so navigate at once. Otherwise the permission is
                // requested through startForResult and nothing navigates here.
                if (ContextCompat.checkSelfPermission(contactsFragment3.requireContext(), str) == 0) {
                    NavController navController = y8.k_2.s(contactsFragment3);
                    int i5 = R.id.action_contactsFragment_to_addContactsFragment;
                    Bundle bundle = new Bundle();
                    navController.navigate(i5, bundle, null);
                    return;
                }
                ActivityResultLauncher<String> launcher = contactsFragment3.pickContactLauncher;
                if (launcher != null) {
                    launcher.launch(str);
                    return;
                } else {
                    y8.k_2.Z("startForResult");
                    throw null;
                }
            default:
                ContactsFragment contactsFragment4 = this.fragment;
                y8.k_2.l("this$0", contactsFragment4);
                int i6 = ContactsFragment.REQUEST_NONE;
                ContactsViewModel viewModel2 = contactsFragment4.getViewModel();
                // Action 2 makes the lambda leave selection mode after the delete.
                ContactsFragmentLambda contactsFragmentLambda2 = new ContactsFragmentLambda(contactsFragment4, 2);
                b9.d_2.W(viewModel2.scope, null, 0, new ContactsViewModel$deleteSelected$1(viewModel2, contactsFragmentLambda2, null), 3);
                return;
        }
    }

    public ContactsFragmentClickListener(ContactsFragment contactsFragment, int i) {
        this.action = i;
        this.fragment = contactsFragment;
    }
}
