/*
 * Handles row clicks for two lists, chosen by action. Action 0 serves saved contacts. In selection
 * mode it toggles the contact's id in ContactsViewModel.selectedIds, posts the new size on
 * selectedCount and repaints the row. Outside selection mode it posts the contact as an Event on
 * status. Any other action serves device contacts: it toggles a (number, name) pair in the sync
 * view model's selectedContacts, posts the size through mutableProgress, and swaps the row between
 * check overlay and initial letter. target, item and holder must have the types that the chosen
 * branch casts to.
 */
package app.contacts;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;

import com.norvara.app.R;
import com.norvara.app.events.Event;
import com.norvara.app.model.Contact;
import com.norvara.app.model.DeviceContact;
import com.norvara.app.ui.binding.ContactItemLayout2Binding;
import databinding.ContactItemLayout3Binding;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactItemClickListener implements View.OnClickListener {
    /**
     * 0 takes the saved-contact branch; every other value takes the device-contact branch.
     */
    public final int action;
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final ViewModel target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewModel obj = this.target;
        Object obj2 = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        switch (this.action) {
            case 0:
                ContactsViewModel contactsViewModel = (ContactsViewModel) obj;
                Contact contact = (Contact) obj2;
                ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
                runtime.Checks.checkParameterNotNull("$viewModel", contactsViewModel);
                runtime.Checks.checkParameterNotNull("this$0", contactViewHolder);
                if (contactsViewModel.selectionMode) {
                    long id = contact.getId();
                    ArrayList selectedIds = contactsViewModel.selectedIds;
                    ContactItemLayout2Binding binding = contactViewHolder.binding;
                    // The long id is boxed to Long for contains, matching the Long values added
                    // below.
                    if (!selectedIds.contains(id)) {
                        selectedIds.add(Long.valueOf(id));
                        // The size is posted after the change; for example, a third selection
                        // posts 3.
                        contactsViewModel.selectedCount.setValue(selectedIds.size());
                        binding.root.setBackgroundColor(ContextCompat.getColor(binding.itemContainer.getContext(), R.color.orange_select));
                        binding.selectedMark.setVisibility(View.VISIBLE);
                    } else {
                        // Removes by value, using the boxed id, not by position.
                        selectedIds.remove(Long.valueOf(id));
                        contactsViewModel.selectedCount.setValue(selectedIds.size());
                        binding.root.setBackground(null);
                        binding.selectedMark.setVisibility(View.GONE);
                    }
                    return;
                }
                runtime.Checks.checkParameterNotNull("contact", contact);
                // Outside selection mode the click does not change selection; it only posts this
                // contact on status.
                contactsViewModel.status.setValue(new Event(contact));
                return;
            default:
                app.contacts.sync.ContactsViewModel addContactsViewModel = (app.contacts.sync.ContactsViewModel) obj;
                DeviceContact deviceContact = (DeviceContact) obj2;
                app.contacts.sync.ContactViewHolder deviceContactViewHolder = (app.contacts.sync.ContactViewHolder) holder;
                runtime.Checks.checkParameterNotNull("$viewModel", addContactsViewModel);
                runtime.Checks.checkParameterNotNull("this$0", deviceContactViewHolder);
                runtime.Checks.checkParameterNotNull("d", deviceContact);
                // Entries are Pair(number, name), and a device contact counts as selected only
                // when both parts match.
                ArrayList selectedContacts = addContactsViewModel.selectedContacts;
                Iterator it = selectedContacts.iterator();
                int index = 0;
                // position of the entry with the same number and name, or -1
                while (true) {
                    if (it.hasNext()) {
                        Pair pair = (Pair) it.next();
                        if (runtime.Checks.areEqual(pair.getFirst(), deviceContact.getNumber())) {
                            String name = deviceContact.getName();
                            if (runtime.Checks.areEqual(pair.getSecond(), name)) {
                                break;
                            }
                        }
                        // index counts the entries passed so far, so on break it is the position
                        // of the match; a match at the third entry leaves 2.
                        index++;
                    } else {
                        // -1 means no entry matched and the contact is not yet selected.
                        index = -1;
                        break;
                    }
                }
                ContactItemLayout3Binding contactSyncItemBinding = deviceContactViewHolder.binding;
                if (index == -1) {
                    // Not yet selected: the pair is appended, the new size posted, and the initial
                    // letter hidden behind the check overlay and icon.
                    selectedContacts.add(new Pair(deviceContact.getNumber(), deviceContact.getName()));
                    addContactsViewModel.mutableProgress.setValue(new Event(selectedContacts.size()));
                    contactSyncItemBinding.checkOverlay.setVisibility(View.VISIBLE);
                    contactSyncItemBinding.initialText.setText("");
                    contactSyncItemBinding.checkIcon.setVisibility(View.VISIBLE);
                    return;
                }
                // Uses the int overload, removing the entry at the position found above.
                selectedContacts.remove(index);
                addContactsViewModel.mutableProgress.setValue(new Event(selectedContacts.size()));
                contactSyncItemBinding.checkOverlay.setVisibility(View.GONE);
                contactSyncItemBinding.checkIcon.setVisibility(View.GONE);
                // Restores the initial letter; the name must hold at least one character.
                char initial = deviceContact.getName().charAt(0);
                contactSyncItemBinding.initialText.setText(String.valueOf(initial));
                return;
        }
    }

    public ContactItemClickListener(ViewModel obj, Object obj2, RecyclerView.ViewHolder holder, int action) {
        this.action = action;
        this.target = obj;
        this.item = obj2;
        this.holder = holder;
    }
}
