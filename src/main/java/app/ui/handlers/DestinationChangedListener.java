/*
 * Rebuilds the activity's toolbar each time navigation reaches a new destination. It closes an
 * open search bar and makes the menu icon and subtitle visible as a baseline. It then sets the
 * title, status icon, menu icon and navigation icon for the add-contacts, contacts and settings
 * screens. MainClickListener reads the string tags put on the icons to choose between search,
 * popup menu, back and drawer, so tags and click handling must change together. Other destinations
 * get only the baseline and keep the title and icons the previous screen left.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import com.norvara.app.R;
import com.norvara.app.ui.MainActivity2;

import android.widget.ImageView;

import app.ui.binding.MainLayoutBindingBase;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {

    public final MainActivity2 activity;

    public DestinationChangedListener(MainActivity2 activity) {
        this.activity = activity;
    }

    public final void onDestinationChanged(NavController navController,
                                           NavDestination destination, Bundle arguments) {
        MainActivity2 this$0 = activity;
        runtime.Checks.checkParameterNotNull("this$0", this$0);
        runtime.Checks.checkParameterNotNull("<anonymous parameter 0>", navController);
        runtime.Checks.checkParameterNotNull("destination", destination);
        // Each read of binding rechecks it. An unset binding is reported through
        // throwUninitialized, and the throw null that follows ends the method if that call
        // returns.
        MainLayoutBindingBase binding = this$0.binding;
        if (binding == null) {
            runtime.Checks.throwUninitialized("binding");
            throw null;
        }
        // A search bar still open from the previous screen is closed through hideSearchBar before
        // the toolbar is reconfigured.
        if (binding.searchLayout.getVisibility() == View.VISIBLE) {
            this$0.hideSearchBar();
        }
        MainLayoutBindingBase binding2 = this$0.binding;
        if (binding2 == null) {
            runtime.Checks.throwUninitialized("binding");
            throw null;
        }
        // These are reset on every destination because the settings branch hides the menu icon and
        // the subtitle. Without these lines they would stay hidden after leaving settings.
        binding2.menuIcon.setVisibility(View.VISIBLE);
        MainLayoutBindingBase binding3 = this$0.binding;
        if (binding3 == null) {
            runtime.Checks.throwUninitialized("binding");
            throw null;
        }
        binding3.txtSubTitle.setVisibility(View.VISIBLE);
        int destinationId = destination.getId();
        if (destinationId == R.id.addContactsFragment) {
            MainLayoutBindingBase binding4 = this$0.binding;
            if (binding4 == null) {
                runtime.Checks.throwUninitialized("binding");
                throw null;
            }
            String string = this$0.getString(R.string.add_user);
            binding4.txtTitle.setText(string);
            MainLayoutBindingBase binding5 = this$0.binding;
            if (binding5 == null) {
                runtime.Checks.throwUninitialized("binding");
                throw null;
            }
            // INVISIBLE hides the status icon but keeps its layout space.
            binding5.imgStatus.setVisibility(View.INVISIBLE);
            MainLayoutBindingBase binding6 = this$0.binding;
            if (binding6 == null) {
                runtime.Checks.throwUninitialized("binding");
                throw null;
            }
            ImageView imageView = binding6.menuIcon;
            imageView.setImageResource(R.drawable.ic_search);
            // The "search" tag makes a click on this icon open the search bar in MainClickListener
            // action 2.
            imageView.setTag("search");
            MainLayoutBindingBase binding7 = this$0.binding;
            if (binding7 == null) {
                runtime.Checks.throwUninitialized("binding");
                throw null;
            }
            ImageView backIcon = binding7.imgNav;
            backIcon.setImageResource(R.drawable.ic_arrow);
            // The "back" tag makes MainClickListener action 1 call onBackPressed instead of
            // opening the drawer.
            backIcon.setTag("back");
        } else if (destinationId == R.id.contactsFragment) {
            Object[] formatArgs = new Object[1];
            // The subtitle shows the view model's current contact count through a format
            // placeholder.
            Object countValue = this$0.getViewModel()
                    .count.getValue();
            // An unset count reads as null. The placeholder then gets null
            // instead of a number. For example, a count of 12 is passed as "12".
            Integer count = (Integer) countValue;
            formatArgs[0] = count != null ? String.valueOf(count) : null;
            String string2 = this$0.getString(R.string.contacts_count_placeholder,
                    formatArgs);
            runtime.Checks.checkExpressionNotNull("getString(R.string.conta\u2026.count.value?.toString())", string2);
            this$0.setSubtitle(string2);
            MainLayoutBindingBase binding8 = this$0.binding;
            if (binding8 == null) {
                runtime.Checks.throwUninitialized("binding");
                throw null;
            }
            String string3 = this$0.getString(R.string.app_name);
            binding8.txtTitle.setText(string3);
            MainLayoutBindingBase binding9 = this$0.binding;
            if (binding9 == null) {
                runtime.Checks.throwUninitialized("binding");
                throw null;
            }
            binding9.imgStatus.setVisibility(View.VISIBLE);
            MainLayoutBindingBase binding10 = this$0.binding;
            if (binding10 == null) {
                runtime.Checks.throwUninitialized("binding");
                throw null;
            }
            ImageView imageView2 = binding10.menuIcon;
            imageView2.setImageResource(R.drawable.ic_popup_menu);
            // With the "menu" tag, a click in MainClickListener action 2 opens the popup menu
            // instead of the search bar.
            imageView2.setTag("menu");
            MainLayoutBindingBase binding11 = this$0.binding;
            if (binding11 == null) {
                runtime.Checks.throwUninitialized("binding");
                throw null;
            }
            ImageView imageView3 = binding11.imgNav;
            imageView3.setImageResource(R.drawable.ic_menu);
            // Any tag other than "back" or "delete" opens the drawer in MainClickListener action
            // 1, and "menu" is one such tag.
            imageView3.setTag("menu");
        } else if (destinationId == R.id.settingFragment) {
            MainLayoutBindingBase binding12 = this$0.binding;
            if (binding12 == null) {
                runtime.Checks.throwUninitialized("binding");
                throw null;
            }
            String string4 = this$0.getString(R.string.setting);
            binding12.txtTitle.setText(string4);
            MainLayoutBindingBase binding13 = this$0.binding;
            if (binding13 == null) {
                runtime.Checks.throwUninitialized("binding");
                throw null;
            }
            // Unlike INVISIBLE, GONE frees the subtitle's space. The baseline above makes it
            // visible again on the next destination.
            binding13.txtSubTitle.setVisibility(View.GONE);
            MainLayoutBindingBase binding14 = this$0.binding;
            if (binding14 == null) {
                runtime.Checks.throwUninitialized("binding");
                throw null;
            }
            // The menu icon is invisible here, so it takes no clicks, but it keeps its place in
            // the layout.
            binding14.menuIcon.setVisibility(View.INVISIBLE);
            MainLayoutBindingBase binding15 = this$0.binding;
            if (binding15 == null) {
                runtime.Checks.throwUninitialized("binding");
                throw null;
            }
            binding15.imgStatus.setVisibility(View.INVISIBLE);
            // The binding3 local is reused for this read, and it is rechecked like every other
            // read.
            binding3 = this$0.binding;
            if (binding3 == null) {
                runtime.Checks.throwUninitialized("binding");
                throw null;
            }
            ImageView backIcon = binding3.imgNav;
            backIcon.setImageResource(R.drawable.ic_arrow);
            backIcon.setTag("back");
        }
    }
}
