package app.contacts;

import com.norvara.app.ui.binding.ContactItemLayout2Binding;

import x1.m1_2;

/**
 * Holds the row binding so click listeners can restyle the row without rebinding.
 */
public final class ContactViewHolder extends m1_2 {
    public static final int viewType = 0;
    public final ContactItemLayout2Binding binding;

    public ContactViewHolder(ContactItemLayout2Binding contactItemLayout2Binding) {
        super(contactItemLayout2Binding.j);
        this.binding = contactItemLayout2Binding;
    }
}
