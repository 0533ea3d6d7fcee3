/*
 * Binding for an icon-and-label layout that binds no expressions. executeBindings only clears the
 * dirty bits under the lock, and hasPendingBindings reports whether any bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvara.app.R;

public final class IconLabelBinding extends IconLabelBindingBase {

    /**
     * Maps view ids to slot indexes for the icon text and the done image.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtIcon, 2);
        sViewsWithIds.put(R.id.imgDone, 3);
    }

    public long mDirtyFlags;

    public IconLabelBinding(View root, ConstraintLayout iconLayout, TextView labelText) {
        super(root, iconLayout, labelText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the bits is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
