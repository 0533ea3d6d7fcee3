package bindingcore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * The project's base of its layout bindings, on the data-binding runtime. It keeps the short names
 * the decompiled callers use: j (the root), A0 (mapBindings), B0 (requestRebind),
 * x0 (executePendingBindings) and C0 (setLifecycleOwner).
 */
public abstract class LayoutBinding extends ViewDataBinding {
    public final View j;

    protected LayoutBinding(View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        this.j = root;
    }

    protected static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(DataBindingUtil.getDefaultComponent(), root, numBindings, null, viewsWithIds);
    }

    public static Object[] A0(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(root, numBindings, viewsWithIds);
    }

    public final void B0() {
        requestRebind();
    }

    public final void x0() {
        executePendingBindings();
    }

    public final void C0(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
