/*
 * Binding for a list screen with a RecyclerView, an empty-text view and a progress bar; it binds
 * no expressions. The constructor maps four views, passes three of them to RecyclerBindingBase,
 * registers itself on the root, sets bit 0x2 and requests a rebind. executeBindings then only
 * clears the bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norvara.app.R;

public final class RecyclerBinding extends RecyclerBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 match the casts in the private constructor, and slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.txtEmpty, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
    }

    /**
     * All bits are set until the constructor replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerBinding(View root) {
        this(root, mapBindings(root, 4, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base constructor.
    private RecyclerBinding(View root, Object[] bindings) {
        super(root, (ProgressBar) bindings[3], (RecyclerView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This is locked like every other access to the flags, so hasPendingBindings sees either
        // the old value or the new one.
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
