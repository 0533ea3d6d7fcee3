package bindingcore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The project's base of its layout bindings, on the data-binding runtime: it opens mapBindings and
 * requestRebind to the binder mapper and the list adapters, and keeps the root as a field.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    /** The layout's root view, the same as getRoot(). */
    public final View root;

    protected LayoutBinding(View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        this.root = root;
    }

    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(DataBindingUtil.getDefaultComponent(), root, numBindings, null, viewsWithIds);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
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
