/*
 * Holds final references to the main screen views that other code reaches directly: the toolbar
 * parts, the search row, the drawer action labels, the version label and the floating add button.
 * The constructor passes the root view to LayoutBinding and then copies each argument into its
 * field. None of the arguments is checked for null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import bindingcore.LayoutBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MainLayoutBindingBase extends LayoutBinding {
    public final ImageView imgCloseSearch;
    public final FloatingActionButton fabAddContact;
    public final ImageView menuIcon;
    public final TextView txtSubTitle;
    public final TextView actionContactUs;
    public final AppBarLayout appBar;
    public final TextView txtTitle;
    public final ImageView imgMicSearch;
    public final ImageView imgNav;
    public final TextView txtVersion;
    public final LinearLayout searchLayout;
    public final ConstraintLayout toolbar;
    public final EditText edtSearch;
    public final TextView actionWebsite;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView actionGooglePlay;
    public final ImageView imgStatus;
    public final LinearLayout toolbarLayout;
    /**
     * The drawer is passed separately from the root view, and nothing here requires the two to be
     * the same object.
     */
    public final DrawerLayout drawerLayout;
    public final TextView actionPrivacyPolicy;

    public MainLayoutBindingBase(View view, TextView actionContactUs, TextView actionGooglePlay,
                                 TextView actionPrivacyPolicy, TextView actionWebsite, AppBarLayout appBar,
                                 CollapsingToolbarLayout collapsingToolbar,
                                 DrawerLayout drawerLayout, EditText edtSearch,
                                 FloatingActionButton fabAddContact, ImageView imgCloseSearch,
                                 ImageView menuIcon, ImageView imgMicSearch,
                                 ImageView imgNav, ImageView imgStatus,
                                 LinearLayout searchLayout, ConstraintLayout toolbar,
                                 LinearLayout toolbarLayout, TextView txtSubTitle,
                                 TextView txtTitle, TextView txtVersion) {
        // Each field is final, so it must be assigned exactly once here. Adding a view to the
        // layout needs a new parameter, a new field and a new assignment, and also the matching
        // argument in MainLayoutBinding, which passes them in the same order.
        super(view);
        this.actionContactUs = actionContactUs;
        this.actionGooglePlay = actionGooglePlay;
        this.actionPrivacyPolicy = actionPrivacyPolicy;
        this.actionWebsite = actionWebsite;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.drawerLayout = drawerLayout;
        this.edtSearch = edtSearch;
        this.fabAddContact = fabAddContact;
        this.imgCloseSearch = imgCloseSearch;
        this.menuIcon = menuIcon;
        this.imgMicSearch = imgMicSearch;
        this.imgNav = imgNav;
        this.imgStatus = imgStatus;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
        this.txtVersion = txtVersion;
    }
}
