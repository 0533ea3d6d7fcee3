package app.contacts.sync;

import databinding.ContactItemLayout3Binding;

import x1.m1_2;

public final class ContactViewHolder extends m1_2 {
    /**
     * This is the only view type, and the adapter always inflates it.
     */
    public static final int viewType = 0;

    public final ContactItemLayout3Binding binding;

    public ContactViewHolder(ContactItemLayout3Binding b) {
        super(b.j);
        this.binding = b;
    }
}
