/*
 * Binding for the main screen, with a toolbar, a search row, a navigation drawer and an
 * add-contact button; it binds no expressions. The constructor passes every view reference through
 * to MainLayoutBindingBase. executeBindings only resets the dirty bits under the lock, and
 * hasPendingBindings reads them under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvara.app.R;

public final class MainLayoutBinding extends MainLayoutBindingBase {

    /**
     * Maps 23 view ids to slots 1 through 23, one slot per id in the order listed; no id here
     * takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsingToolbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.imgNav, 6);
        sViewsWithIds.put(R.id.imgMenu, 7);
        sViewsWithIds.put(R.id.imgStatus, 8);
        sViewsWithIds.put(R.id.toolbarLayout, 9);
        sViewsWithIds.put(R.id.txtTitle, 10);
        sViewsWithIds.put(R.id.txtSubTitle, 11);
        sViewsWithIds.put(R.id.searchLayout, 12);
        sViewsWithIds.put(R.id.imgCloseSearch, 13);
        sViewsWithIds.put(R.id.edtSearch, 14);
        sViewsWithIds.put(R.id.imgMicSearch, 15);
        sViewsWithIds.put(R.id.fabAddContact, 16);
        sViewsWithIds.put(R.id.txtSave, 17);
        sViewsWithIds.put(R.id.nvView, 18);
        sViewsWithIds.put(R.id.actionPrivacyPolicy, 19);
        sViewsWithIds.put(R.id.actionWebsite, 20);
        sViewsWithIds.put(R.id.actionGooglePlay, 21);
        sViewsWithIds.put(R.id.actionContactUs, 22);
        sViewsWithIds.put(R.id.txtVersion, 23);
    }

    /**
     * No constructor in this class sets a bit, so the field stays 0, and hasPendingBindings stays
     * false, until code outside this class changes it.
     */
    public long mDirtyFlags;

    /**
     * The argument order must match the base constructor exactly. Neighbouring parameters share
     * types, for example four TextViews at the start and five ImageViews later, so a swap would
     * still compile but attach the wrong views.
     */
    public MainLayoutBinding(View root, TextView actionContactUs, TextView actionGooglePlay,
                             TextView actionPrivacyPolicy, TextView actionWebsite, AppBarLayout appBar,
                             CollapsingToolbarLayout collapsingToolbar,
                             DrawerLayout drawerLayout, EditText edtSearch,
                             FloatingActionButton fabAddContact, ImageView imgCloseSearch,
                             ImageView menuIcon, ImageView imgMicSearch,
                             ImageView imgNav, ImageView imgStatus,
                             LinearLayout searchLayout, ConstraintLayout toolbar,
                             LinearLayout toolbarLayout, TextView txtSubTitle,
                             TextView txtTitle, TextView txtVersion) {
        super(root, actionContactUs, actionGooglePlay, actionPrivacyPolicy, actionWebsite, appBar, collapsingToolbar,
                drawerLayout, edtSearch, fabAddContact, imgCloseSearch, menuIcon, imgMicSearch,
                imgNav, imgStatus, searchLayout, toolbar, toolbarLayout,
                txtSubTitle, txtTitle, txtVersion);
    }

    @Override
    public final void executeBindings() {
        // Clearing the bits is the entire bind pass, because no layout expression depends on any
        // data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
