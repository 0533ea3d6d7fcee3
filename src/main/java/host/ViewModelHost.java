package host;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/** A screen that owns view models: the view-model producers read its store and its creation extras. */
public interface ViewModelHost extends ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    default CreationExtras getCreationExtras() {
        return getDefaultViewModelCreationExtras();
    }
}
