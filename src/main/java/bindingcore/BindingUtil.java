package bindingcore;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** The data-binding call the decompiled code makes under this name, handed on to DataBindingUtil. */
public final class BindingUtil {
    private BindingUtil() {
    }

    /** Binds the layout root added to parent at startChildren; its layout tag (layoutId's) picks the binding. */
    public static <T extends ViewDataBinding> T bindToAddedViews(ViewGroup parent, int startChildren, int layoutId) {
        return DataBindingUtil.bind(parent.getChildAt(startChildren));
    }
}
