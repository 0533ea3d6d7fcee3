/*
 * Tells DiffUtil whether two list items are the same entry (by id) and whether their contents are
 * unchanged, treating items as saved or device contacts according to the variant.
 */
package app.contacts;

import androidx.recyclerview.widget.DiffUtil;

import com.norvara.app.model.Contact;
import com.norvara.app.model.DeviceContact;

public final class ContactDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Must match the adapter's item type; a mismatch makes the casts below throw
     * ClassCastException.
     */
    public final int variant;

    public ContactDiffCallback(int variant) {
        this.variant = variant;
    }

    /** Variant 0 compares saved contacts, any other variant device contacts; both by id. */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (this.variant == 0) {
            return ((Contact) oldItem).getId() == ((Contact) newItem).getId();
        }
        return ((DeviceContact) oldItem).getId() == ((DeviceContact) newItem).getId();
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Content equality rests entirely on the item class's equals, which decides which rows get
        // rebound.
        return oldItem.equals(newItem);
    }
}
