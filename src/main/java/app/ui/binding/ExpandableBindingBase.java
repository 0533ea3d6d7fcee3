/*
 * Base binding for a layout that has an expandable section, a progress bar, a list and two text
 * views. It holds final references to these views, set once from the constructor after the root is
 * passed to LayoutBinding. It also holds the ContactsViewModel layout variable that subclasses
 * store through setVm.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ContactsViewModel;

import bindingcore.LayoutBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ExpandableBindingBase extends LayoutBinding {
    /**
     * A constant 0, exposed for callers of this binding type.
     */
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final ExpandableLayout expandableLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /** On contacts_fragment: the empty-list message. */
    public final TextView emptyView;
    /** On contacts_fragment: the select-all toggle (tag 1 = all selected). */
    public final TextView selectAllText;

    /** The layout variable vm. */
    protected ContactsViewModel mVm;

    public ExpandableBindingBase(View view, ExpandableLayout expandableLayout,
                                 ProgressBar progressBar, RecyclerView recyclerView,
                                 TextView emptyView, TextView selectAllText) {
        super(view);
        this.expandableLayout = expandableLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.selectAllText = selectAllText;
    }

    /**
     * Subclasses decide how to store the model in mVm; getVm returns null until one does so.
     */
    public abstract void setVm(ContactsViewModel vm);

    public ContactsViewModel getVm() {
        return mVm;
    }
}
