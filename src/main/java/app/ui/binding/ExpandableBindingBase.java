package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindingcore.LayoutBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Views of an expandable section: a title, a collapsible area with a list, a loading bar and an
 * empty-state text.
 */
public abstract class ExpandableBindingBase extends LayoutBinding {
    /**
     * Single view type 0.
     */
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final ExpandableLayout expandableLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView emptyText;

    /**
     * Stores the views in parameter order; callers must match it.
     */
    public ExpandableBindingBase(View view, ExpandableLayout expandableLayout,
                                 ProgressBar progressBar, RecyclerView recyclerView,
                                 TextView titleText, TextView emptyText) {
        super(view);
        this.expandableLayout = expandableLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }
}
