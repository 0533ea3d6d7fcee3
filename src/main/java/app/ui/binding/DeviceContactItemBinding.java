/*
 * Binds a DeviceContact to one row of a list. It follows the same pattern as the contact row:
 * executeBindings takes and clears the dirty bits under the lock. When bit 0 or 1 was set, it
 * shows the name in nameText and hands the number to ViewAdapters.setNumber.
 */
package app.ui.binding;

import adapters.ViewAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvara.app.R;
import com.norvara.app.model.DeviceContact;

import databinding.ContactItemLayout3Binding;

public final class DeviceContactItemBinding extends ContactItemLayout3Binding {

    /**
     * Maps view ids to slot indexes for the icon text, the done image and the disable overlay
     * view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtIcon, 3);
        sViewsWithIds.put(R.id.imgDone, 4);
        sViewsWithIds.put(R.id.viewDisable, 5);
    }

    /**
     * Pending-change bits, guarded by this object's monitor wherever they are read or cleared.
     */
    public long mDirtyFlags;

    public DeviceContactItemBinding(View root, ImageView iconView, ConstraintLayout rootLayout,
                                    TextView iconText, TextView nameText, TextView numberText,
                                    View viewDisable) {
        super(root, iconView, rootLayout, iconText, nameText, numberText, viewDisable);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset are taken together, so a change flagged while binding runs is
        // not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DeviceContact contact = this.deviceContact;
        // Bits above the two lowest are ignored; for example, 0x1 or 0x2 rebinds, while 0x8 does
        // nothing.
        long changedFlags = dirtyFlags & 0x3L;
        // The number stays null if nothing changed or deviceContact is null.
        String contactPhoneNumber = changedFlags != 0 && contact != null ? contact.getNumber() : null;

        if (changedFlags != 0) {
            // The name is written only for a non-null contact, but setNumber is still called, with
            // null in that case.
            if (contact != null) {
                this.nameText.setText(contact.getName());
            }
            ViewAdapters.setNumber(this.numberText, contactPhoneNumber);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
