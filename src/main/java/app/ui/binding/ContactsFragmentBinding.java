/*
 * Binds contacts_fragment: the id table sends five views to slots 1 to 5, the private constructor
 * hands them to ExpandableBindingBase and marks the binding dirty, and setVm stores the view model
 * and marks it dirty again. Since the vm variable feeds no view, executeBindings only clears the
 * dirty bits, and hasPendingBindings reports whether any bit is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ContactsViewModel;

import com.norvara.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/** Binding of contacts_fragment, the saved-contacts screen; its variable vm binds no view. */
public final class ContactsFragmentBinding extends ExpandableBindingBase {

    /**
     * View id to slot index; mapBindings is asked for 6 slots, and slot 0 is the one not listed
     * here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandableLayout, 1);
        sViewsWithIds.put(R.id.txtSelectAll, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.txtEmpty, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ContactsFragmentBinding(View root) {
        this(root, mapBindings(root, 6, sViewsWithIds));
    }

    // Slots: 0 root ConstraintLayout, 1 expandable area, 2 select-all text, 3 list, 4 empty-list
    // text, 5 progress bar.
    private ContactsFragmentBinding(View root, Object[] bindings) {
        super(root, (ExpandableLayout) bindings[1], (ProgressBar) bindings[5],
                (RecyclerView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 stands for the first full bind; it replaces the all-ones start value, so
            // after construction only bits 0x1 and 0x2 are set by this class.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setVm(ContactsViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x1 records a new vm; the OR keeps a pending 0x2 until executeBindings runs.
            this.mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears every bit without touching a view, since no expression reads vm.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
