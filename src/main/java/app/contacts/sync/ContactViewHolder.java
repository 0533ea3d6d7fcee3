package app.contacts.sync;

import databinding.ContactItemLayout3Binding;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    /**
     * This is the only view type, and the adapter always inflates it.
     */
    public static final int viewType = 0;

    public final ContactItemLayout3Binding binding;

    public ContactViewHolder(ContactItemLayout3Binding b) {
        super(b.root);
        this.binding = b;
    }
}
