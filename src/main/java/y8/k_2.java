package y8;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** The helper calls the decompiled code makes under these short names, each handed on to the real call. */
public final class k_2 {
    private k_2() {
    }

    public static void l(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void k(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void Z(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void i(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void Y() {
        CollectionsKt.throwIndexOverflow();
    }

    public static CoroutineScope c(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineContext O(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    public static NavController s(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static CoroutineScope z(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
