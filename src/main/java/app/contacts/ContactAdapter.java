/*
 * Pages saved contacts into a list, one data-bound row per contact, showing an avatar, a selection
 * highlight, a click handler and a sound-mode icon. Row state comes from the shared
 * ContactsViewModel: selectionMode and selectedIds decide the highlight at bind time. The
 * ContactItemClickListener attached here changes those same ids on click, or posts the contact on
 * status. ContactDiffCallback variant 0 decides which rows change between pages. soundFilter hides
 * the icon for contacts whose mode name equals it.
 */
package app.contacts;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norvara.app.R;
import com.norvara.app.model.Contact;
import com.norvara.app.model.SoundMode;
import app.ui.binding.ContactItemBinding;
import com.norvara.app.ui.binding.ContactItemLayout2Binding;

import kotlin.NoWhenBranchMatchedException;

public final class ContactAdapter extends PagingDataAdapter<Contact, ContactViewHolder> {
    /**
     * Name of a SoundMode constant whose icon stays hidden; when null, no row shows an icon.
     */
    public final String soundFilter;
    /**
     * Shared with every click listener the adapter creates, so selection changes made on click are
     * what later binds read.
     */
    public final ContactsViewModel viewModel;

    public ContactAdapter(ContactsViewModel contactsViewModel, String soundFilter) {
        // Variant 0 makes the diff treat items as Contact; any other variant would cast them to
        // DeviceContact.
        super(new ContactDiffCallback(0));
        runtime.Checks.checkParameterNotNull("viewModel", contactsViewModel);
        this.viewModel = contactsViewModel;
        this.soundFilter = soundFilter;
    }

    @Override
    public final ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        runtime.Checks.checkParameterNotNull("parent", parent);
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        ContactItemLayout2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.contact_item_layout2, parent, false);
        runtime.Checks.checkExpressionNotNull("binding", binding);
        return new ContactViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(ContactViewHolder viewHolder, int position) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
        Object item;
        // PagingDataAdapter.getItem returns null for a placeholder position, and such a row is
        // left as it was.
        item = getItem(position);
        Contact contact = (Contact) item;
        ContactsViewModel contactsViewModel = this.viewModel;
        String soundFilter = this.soundFilter;
        runtime.Checks.checkParameterNotNull("viewModel", contactsViewModel);
        if (contact != null) {
            // hands the contact to the data binding and marks it for rebinding
            ContactItemBinding contactItemBinding = (ContactItemBinding) contactViewHolder.binding;
            contactItemBinding.contact = contact;
            synchronized (contactItemBinding) {
                contactItemBinding.mDirtyFlags |= 1L;
            }
            synchronized (contactItemBinding) {
            }
            contactItemBinding.requestRebind();
            contactViewHolder.binding.executePendingBindings();
            // The avatar background is multiplied by the contact's color, tinting a shared-looking
            // shape per contact.
            contactViewHolder.binding.avatarText.getBackground().setColorFilter(new PorterDuffColorFilter(contact.getColor(), PorterDuff.Mode.MULTIPLY));
            // The avatar shows the first character of the name, so a name must hold at least one
            // character or charAt(0) throws.
            contactViewHolder.binding.avatarText.setText(String.valueOf(contact.getName().charAt(0)));
            // Holders are recycled, so both branches that clear the highlight are needed: a row
            // once highlighted for one contact must be reset when rebound to an unselected one.
            if (contactsViewModel.selectionMode) {
                if (contactsViewModel.selectedIds.contains(contact.getId())) {
                    contactViewHolder.binding.root.setBackgroundColor(ContextCompat.getColor(contactViewHolder.binding.itemContainer.getContext(), R.color.orange_select));
                    contactViewHolder.binding.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    contactViewHolder.binding.root.setBackground(null);
                    contactViewHolder.binding.selectedMark.setVisibility(View.GONE);
                }
            } else {
                contactViewHolder.binding.root.setBackground(null);
                contactViewHolder.binding.selectedMark.setVisibility(View.GONE);
            }
            // A new listener per bind captures this contact and holder; action 0 picks the
            // saved-contact branch of ContactItemClickListener.
            contactViewHolder.binding.itemContainer.setOnClickListener(new ContactItemClickListener(contactsViewModel, contact, contactViewHolder, 0));
            // Every path sets the icon's visibility explicitly, so a recycled row never keeps an
            // icon from its previous contact.
            if (soundFilter == null || contact.getSoundMode() == null) {
                contactViewHolder.binding.soundModeIcon.setVisibility(View.GONE);
                return;
            }
            SoundMode soundMode = contact.getSoundMode();
            // The mode is compared by enum name, so soundFilter must equal the constant name
            // exactly; with a filter equal to VIBRATE's name, only vibrate contacts lose the icon
            // here.
            if (runtime.Checks.areEqual(soundMode != null ? soundMode.name() : null, soundFilter)) {
                contactViewHolder.binding.soundModeIcon.setVisibility(View.GONE);
                return;
            }
            contactViewHolder.binding.soundModeIcon.setVisibility(View.VISIBLE);
            ImageView imageView = contactViewHolder.binding.soundModeIcon;
            SoundMode soundMode2 = contact.getSoundMode();
            runtime.Checks.checkNotNull(soundMode2);
            // Ordinal 0 keeps ic_sound, 1 gives ic_vibrate, 2 gives ic_mute, and any other ordinal
            // throws NoWhenBranchMatchedException.
            int ordinal = soundMode2.ordinal();
            int iconRes = R.drawable.ic_sound;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    iconRes = R.drawable.ic_vibrate;
                } else if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    iconRes = R.drawable.ic_mute;
                }
            }
            imageView.setImageResource(iconRes);
        }
    }
}
