package extensions;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** The lifecycle scope call the add-contacts screen makes under this name, handed on to LifecycleOwnerKt. */
public final class FragmentExtensions {
    private FragmentExtensions() {
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
