/*
 * Paged list adapter for device contacts. onCreateViewHolder inflates one data-bound row, and
 * onBindViewHolder pushes the contact into that binding and tints the initial's background with
 * the contact's colour. It marks the row as added when viewModel.contacts holds a pair with the
 * same number and name. Each row's click goes to ContactItemClickListener along with the view
 * model and holder.
 */
package app.contacts.sync;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norvara.app.R;
import app.contacts.ContactDiffCallback;
import app.contacts.ContactItemClickListener;
import com.norvara.app.model.DeviceContact;

import databinding.ContactItemLayout3Binding;
import app.ui.binding.DeviceContactItemBinding;

import java.util.Collection;
import java.util.Iterator;

import androidx.paging.PagingDataAdapter;

import kotlin.Pair;

import runtime.Checks;

public final class ContactsAdapter extends PagingDataAdapter<DeviceContact, RecyclerView.ViewHolder> {

    /**
     * Also handed to the click listener; its contacts list decides which rows show the added
     * overlay.
     */
    public final ContactsViewModel viewModel;

    public ContactsAdapter(final ContactsViewModel viewModel) {
        super(new ContactDiffCallback(1));
        Checks.checkParameterNotNull("viewModel", viewModel);
        this.viewModel = viewModel;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Checks.checkParameterNotNull("parent", parent);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ContactItemLayout3Binding layoutBinding = DataBindingUtil.inflate(layoutInflater, R.layout.contact_item_layout3, parent, false);
        Checks.checkExpressionNotNull("binding", layoutBinding);

        return new ContactViewHolder(layoutBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        Object item;
        // getItem may return null for a placeholder position whose page is not loaded yet; such a
        // row is left as it was.
        item = getItem(position);
        final DeviceContact deviceContact = (DeviceContact) item;

        Checks.checkParameterNotNull("viewModel", viewModel);
        if (deviceContact != null)
        {
            DeviceContactItemBinding bindingImpl = (DeviceContactItemBinding) contactViewHolder.binding;
            bindingImpl.deviceContact = deviceContact;
            synchronized (bindingImpl) {
                // Sets the low dirty bit before requestRebind, so the rebind has a pending change
                // to apply.
                bindingImpl.mDirtyFlags |= 1L;
            }

            synchronized (bindingImpl) {}

            bindingImpl.requestRebind();
            // Runs the pending binding now rather than on the next frame, so the views hold this
            // contact before the code below changes them.
            contactViewHolder.binding.executePendingBindings();
            TextView letterTextView = contactViewHolder.binding.letterTextView;

            Drawable background = letterTextView.getBackground();
            // MULTIPLY tints the existing background with the contact's colour rather than
            // replacing it.
            background.setColorFilter(new PorterDuffColorFilter(deviceContact.getColor(), PorterDuff.Mode.MULTIPLY));

            // Look for this device contact among the contacts saved in the app
            Collection<Pair<String, String>> savedContacts = viewModel.contacts;
            // A linear scan: each bind walks the whole list, and element ends as the first match
            // or null.
            Iterator<Pair<String, String>> iterator = savedContacts.iterator();

            Object element;
            while (true) {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }
                element = iterator.next();
                Pair it = (Pair) element;
                String number = deviceContact.getNumber();
                String name = deviceContact.getName();
                if ((Checks.areEqual(it.getFirst(), number)) && (Checks.areEqual(it.getSecond(), name)))
                    break;
            }
            Pair contact = (Pair) element;
            // A saved match swaps the initial letter for the added icon and overlay; otherwise
            // both are hidden again, since recycled holders keep the last row's visibility.
            if (contact != null)
            {
                contactViewHolder.binding.addedOverlay.setVisibility(View.VISIBLE);
                contactViewHolder.binding.letterTextView.setText("");
                contactViewHolder.binding.addedIcon.setVisibility(View.VISIBLE);
            } else
            {
                contactViewHolder.binding.addedOverlay.setVisibility(View.GONE);
                contactViewHolder.binding.addedIcon.setVisibility(View.GONE);
                // Needs a non-empty name, as its first character is read.
                contactViewHolder.binding.letterTextView.setText(String.valueOf(deviceContact.getName().charAt(0)));
            }
            // A new listener is set on each bind so the click refers to this contact and holder,
            // not whatever the recycled row showed before.
            contactViewHolder.binding.itemLayout.setOnClickListener
                    (
                            new ContactItemClickListener
                                    (
                                            viewModel,
                                            deviceContact,
                                            contactViewHolder,
                                            1
                                    )
                    );
        }
    }

}
