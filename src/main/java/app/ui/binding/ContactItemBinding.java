/*
 * Binds a Contact to one row of a contact list. executeBindings takes a snapshot of the dirty bits
 * under the lock and clears them. When either of the two low bits is set, it writes the contact's
 * name to nameText and passes the contact's number to ViewAdapters.setNumber.
 */
package app.ui.binding;

import adapters.ViewAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvara.app.R;
import com.norvara.app.model.Contact;
import com.norvara.app.ui.binding.ContactItemLayout2Binding;

public final class ContactItemBinding extends ContactItemLayout2Binding {

    /**
     * Maps view ids to slot indexes for the icon text, done image and status image of the row.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtIcon, 3);
        sViewsWithIds.put(R.id.imgDone, 4);
        sViewsWithIds.put(R.id.imgStatus, 5);
    }

    /**
     * Pending-change bits, read and written only under this object's monitor in both methods
     * below.
     */
    public long mDirtyFlags;

    public ContactItemBinding(View root, ImageView iconView, ImageView statusIcon,
                              ConstraintLayout rootLayout, TextView iconText, TextView nameText,
                              TextView numberText) {
        super(root, iconView, statusIcon, rootLayout, iconText, nameText, numberText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen in one locked step, so a bit set during this pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Contact contact = this.contact;
        // Only bits 0 and 1 trigger work; for example, flags of 0x4 give 0 here and nothing is
        // rebound.
        long changedFlags = dirtyFlags & 0x3L;
        // This is null when nothing changed or no contact is set, and setNumber then receives
        // null.
        String contactNumber = changedFlags != 0 && contact != null ? contact.getNumber() : null;

        if (changedFlags != 0) {
            // With a null contact the name keeps its old text, but the number is still passed on
            // as null.
            if (contact != null) {
                this.nameText.setText(contact.getName());
            }
            ViewAdapters.setNumber(this.numberText, contactNumber);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
