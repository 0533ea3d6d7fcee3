/*
 * Holds the progress bar, list and empty-text views of a list screen. The constructor sets them
 * once after passing the root view to LayoutBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindingcore.LayoutBinding;

public abstract class RecyclerBindingBase extends LayoutBinding {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public RecyclerBindingBase(View view, ProgressBar progressBar, RecyclerView recyclerView,
                               TextView emptyText) {
        super(view);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
