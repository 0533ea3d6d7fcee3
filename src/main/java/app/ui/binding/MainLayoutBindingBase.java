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

/**
 * Holds the main screen views: toolbar, search bar, drawer, FAB and the drawer's action texts.
 */
public abstract class MainLayoutBindingBase extends LayoutBinding {
    public final ImageView navIcon;
    public final FloatingActionButton addContactButton;
    public final ImageView menuIcon;
    public final TextView privacyPolicyText;
    public final TextView titleText;
    public final AppBarLayout appBar;
    public final TextView websiteText;
    public final ImageView statusIcon;
    public final ImageView closeSearchIcon;
    public final TextView contactUsText;
    public final LinearLayout searchLayout;
    public final ConstraintLayout toolbarLayout;
    public final EditText searchEdit;
    public final TextView statusText;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView subtitleText;
    public final ImageView micSearchIcon;
    public final LinearLayout actionsLayout;
    public final DrawerLayout drawerLayout;
    public final TextView saveText;
    // The same views under their layout ids, as the activity and some handlers name them.
    public final EditText edtSearch;
    public final FloatingActionButton fabAddContact;
    public final ImageView imgStatus;

    /**
     * The parameter order differs from the field declaration order, and many parameters share a
     * type. Swapping two TextViews or ImageViews still compiles but binds the wrong view, so
     * callers must follow this signature exactly.
     */
    public MainLayoutBindingBase(View view, TextView titleText, TextView subtitleText,
                                 TextView saveText, TextView statusText, AppBarLayout appBar,
                                 CollapsingToolbarLayout collapsingToolbar,
                                 DrawerLayout drawerLayout, EditText searchEdit,
                                 FloatingActionButton addContactButton, ImageView navIcon,
                                 ImageView menuIcon, ImageView statusIcon,
                                 ImageView closeSearchIcon, ImageView micSearchIcon,
                                 LinearLayout searchLayout, ConstraintLayout toolbarLayout,
                                 LinearLayout actionsLayout, TextView privacyPolicyText,
                                 TextView websiteText, TextView contactUsText) {
        super(view);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.saveText = saveText;
        this.statusText = statusText;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.drawerLayout = drawerLayout;
        this.searchEdit = searchEdit;
        this.addContactButton = addContactButton;
        this.navIcon = navIcon;
        this.menuIcon = menuIcon;
        this.statusIcon = statusIcon;
        this.closeSearchIcon = closeSearchIcon;
        this.micSearchIcon = micSearchIcon;
        this.searchLayout = searchLayout;
        this.toolbarLayout = toolbarLayout;
        this.actionsLayout = actionsLayout;
        this.privacyPolicyText = privacyPolicyText;
        this.websiteText = websiteText;
        this.contactUsText = contactUsText;
        this.edtSearch = searchEdit;
        this.fabAddContact = addContactButton;
        this.imgStatus = micSearchIcon;
    }
}
