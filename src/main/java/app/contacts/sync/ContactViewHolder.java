/*
 * Row holder that keeps the inflated item binding, whose root becomes the item view, so binds
 * reach the views directly.
 */
package app.contacts.sync;

import databinding.ContactItemLayout3Binding;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final ContactItemLayout3Binding binding;

    public ContactViewHolder(ContactItemLayout3Binding b) {
        super(b.root);
        this.binding = b;
    }
}
