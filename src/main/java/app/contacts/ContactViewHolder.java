/*
 * Keeps a row's data binding so that the adapter and click listener can reach the row's views; the
 * item view is the binding root.
 */
package app.contacts;

import com.norvara.app.ui.binding.ContactItemLayout2Binding;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final ContactItemLayout2Binding binding;

    public ContactViewHolder(ContactItemLayout2Binding contactItemLayout2Binding) {
        super(contactItemLayout2Binding.root);
        this.binding = contactItemLayout2Binding;
    }
}
