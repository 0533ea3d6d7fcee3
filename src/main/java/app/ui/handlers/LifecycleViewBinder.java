package app.ui.handlers;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.MainLayoutBindingBase;

import com.norvara.app.R;
import com.norvara.app.ui.MainActivity2;

import runtime.Checks;

/**
 * Kind 0 attaches the search text watcher, any other kind the delete click listener of the popup menu.
 */
public final class LifecycleViewBinder implements DefaultLifecycleObserver {
    /**
     * Kind 0 expects the payload to be a TextWatcher. Any other kind expects a
     * View.OnClickListener. A wrong type fails with ClassCastException only when onResume or onPause runs.
     */
    public final int kind;
    public final MainActivity2 activity;
    public final Object payload;

    public LifecycleViewBinder(MainActivity2 activity, Object payload, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    /**
     * Attaches what kind selects. The popup branch needs activity.popupMenuView to be non-null
     * here, or checkNotNull fails.
     */
    @Override
    public final void onResume(LifecycleOwner owner) {
        switch(this.kind) {
            case 0: {
                MainLayoutBindingBase binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                String searchString = activity.getString(R.string.search);
                binding.edtSearch.setHint(searchString);

                MainLayoutBindingBase binding2 = activity.binding;
                if (binding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }

                TextWatcher searchTextWatcher = (TextWatcher) this.payload;
                binding2.edtSearch.addTextChangedListener(searchTextWatcher);
                return;
            }

            default:
                View popupMenuView = activity.popupMenuView;
                Checks.checkNotNull(popupMenuView);
                TextView txtDeleteAlertDialog = popupMenuView.findViewById(R.id.txtDelete);
                // If the popup has no txtDelete view, nothing is attached and no error is raised.
                if (txtDeleteAlertDialog != null) {
                    View.OnClickListener deleteAlertDialog = (View.OnClickListener) this.payload;
                    // The listener set on the view is a wrapper around the payload, not the
                    // payload itself.
                    txtDeleteAlertDialog.setOnClickListener(new WrappedClickListener(deleteAlertDialog, activity));
                }
        }
    }

    /**
     * Undoes onResume. The watcher is removed by passing the same payload instance that onResume added. The
     * delete view's listener is cleared outright, whoever set it.
     */
    @Override
    public final void onPause(LifecycleOwner owner) {
        switch(this.kind) {
            case 0:
                MainLayoutBindingBase binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }

                binding.edtSearch.removeTextChangedListener((TextWatcher) payload);
                return;

            default:
                View popupMenuView = activity.popupMenuView;
                Checks.checkNotNull(popupMenuView);
                TextView txtDeleteAlertDialog = popupMenuView.findViewById(R.id.txtDelete);
                if (txtDeleteAlertDialog != null) {
                    txtDeleteAlertDialog.setOnClickListener(null);
                }
        }
    }
}
