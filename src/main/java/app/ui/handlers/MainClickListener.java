/*
 * Single click handler for the main screen, where the action number picks one of eleven branches.
 * The branches cover drawer items, the navigation and menu icons, search controls, settings
 * navigation, system settings and permission screens, and the permission dialog's button. Most
 * branches read state owned by the activity, such as binding, navController, navOptions,
 * popupMenu, popupMenuView, permissionDialog and the result launchers, which must be set before
 * the click. Actions 1 and 2 depend on the icon tags that DestinationChangedListener sets.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.activity.result.ActivityResultLauncher;

import com.norvara.app.R;
import com.norvara.app.ui.MainActivity2;

import app.ui.binding.MainLayoutBindingBase;

import androidx.appcompat.app.AlertDialog;

import androidx.navigation.NavController;

public final class MainClickListener implements View.OnClickListener {

    public final int action;
    public final MainActivity2 activity;

    public MainClickListener(int action, MainActivity2 activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity2 this$0 = activity;
        // Each case first asserts that the activity reference is non-null before using it.
        switch (action) {
            case 0: {
                // Action 0 handles drawer menu items. The drawer is closed first for every item,
                // then the clicked view's id picks the target.
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                MainLayoutBindingBase binding = this$0.binding;
                if (binding == null) {
                    runtime.Checks.throwUninitialized("binding");
                    throw null;
                }
                binding.drawerLayout.closeDrawers();
                // Ids other than the four below only close the drawer.
                switch (v.getId()) {
                    case R.id.actionContactUs:
                        try {
                            // SENDTO with a mailto URI opens a mail app addressed to support with
                            // a feedback subject. With no mail app, a toast shows the exception
                            // message.
                            Intent intent = new Intent("android.intent.action.SENDTO");
                            intent.setData(Uri.parse("mailto:support@company.example?&subject" +
                                    "=feedback"));
                            this$0.startActivity(intent);
                            break;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(this$0, e.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        }
                    case R.id.actionGooglePlay:
                        try {
                            // The market scheme opens the store app directly. If no activity
                            // handles it, the catch retries with the store's web page.
                            this$0.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("market://details?id=" +
                                            this$0.getPackageName())));
                            break;
                        } catch (ActivityNotFoundException e2) {
                            // This fallback launch has no catch of its own, so an
                            // ActivityNotFoundException here propagates out of onClick.
                            this$0.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google" +
                                            ".com/store/apps/details?id=" +
                                            this$0.getPackageName())));
                            break;
                        }
                    case R.id.actionPrivacyPolicy:
                        try {
                            // The privacy policy and the website open in whatever handles VIEW for
                            // the URL. A failure shows a toast with the exception message.
                            this$0.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://www.company" +
                                            ".example/privacy-policy.html")));
                            break;
                        } catch (ActivityNotFoundException e3) {
                            Toast.makeText(this$0, e3.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        }
                    case R.id.actionWebsite:
                        try {
                            this$0.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("http://www.company" +
                                            ".example")));
                            break;
                        } catch (ActivityNotFoundException e4) {
                            Toast.makeText(this$0, e4.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        }
                }
                return;
            }
            case 1: {
                // Action 1 is the navigation icon. The tags "back" and "delete" go back, and every
                // other tag, including "menu" and a missing tag, opens the drawer from the start
                // edge.
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                Object tag = v.getTag();
                if (runtime.Checks.areEqual(tag, "back") || runtime.Checks.areEqual(tag, "delete")) {
                    this$0.onBackPressed();
                } else {
                    MainLayoutBindingBase binding2 = this$0.binding;
                    if (binding2 == null) {
                        runtime.Checks.throwUninitialized("binding");
                        throw null;
                    }
                    DrawerLayout drawerLayout = binding2.drawerLayout;
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                return;
            }
            case 2: {
                // Action 2 is the toolbar menu icon. Its tag, set per destination, selects either
                // search or the popup menu.
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                if (runtime.Checks.areEqual(v.getTag(), "search")) {
                    MainLayoutBindingBase binding3 = this$0.binding;
                    if (binding3 == null) {
                        runtime.Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // The 250 ms slide-in is attached to searchLayout before it is made visible,
                    // so the reveal is animated.
                    Animation loadAnimation = AnimationUtils.loadAnimation(this$0, R.anim.slide_in_top);
                    loadAnimation.setDuration(250L);
                    binding3.searchLayout.setAnimation(loadAnimation);
                    MainLayoutBindingBase binding4 = this$0.binding;
                    if (binding4 == null) {
                        runtime.Checks.throwUninitialized("binding");
                        throw null;
                    }
                    binding4.searchLayout.setVisibility(View.VISIBLE);
                    MainLayoutBindingBase binding5 = this$0.binding;
                    if (binding5 == null) {
                        runtime.Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // While searching, the toolbar and its layout are hidden and the app bar is
                    // collapsed.
                    binding5.toolbarLayout.setVisibility(View.INVISIBLE);
                    MainLayoutBindingBase binding6 = this$0.binding;
                    if (binding6 == null) {
                        runtime.Checks.throwUninitialized("binding");
                        throw null;
                    }
                    binding6.toolbar.setVisibility(View.INVISIBLE);
                    MainLayoutBindingBase binding7 = this$0.binding;
                    if (binding7 == null) {
                        runtime.Checks.throwUninitialized("binding");
                        throw null;
                    }
                    binding7.appBar.setExpanded(false);
                    MainLayoutBindingBase binding8 = this$0.binding;
                    if (binding8 == null) {
                        runtime.Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // Action 1 of DelayedTapTargetRunnable shows the keyboard 400 ms later, after
                    // the 250 ms animation has had time to run.
                    binding8.searchLayout.postDelayed(new DelayedTapTargetRunnable(1, this$0), 400L);
                } else {
                    // A new PopupWindow around popupMenuView is built on every click and stored in
                    // popupMenu. Action 9 and WrappedClickListener later dismiss it from there.
                    this$0.popupMenu = new PopupWindow(this$0.popupMenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    PopupWindow popupWindow = this$0.popupMenu;
                    // A null background drawable leaves all drawing to the popup's own view.
                    popupWindow.setBackgroundDrawable(null);
                    PopupWindow popupWindow2 = this$0.popupMenu;
                    runtime.Checks.checkNotNull(popupWindow2);
                    popupWindow2.setOutsideTouchable(true);
                    // The count is read twice. An unset count reads as null, and the
                    // second read is asserted non-null.
                    Object countValue = this$0.getViewModel()
                            .count.getValue();
                    Object count = null;
                    if (countValue != null) {
                        Object current = this$0.getViewModel()
                                .count.getValue();
                        if (current != null) {
                            count = current;
                        }
                        runtime.Checks.checkNotNull(count);
                    }
                    // the delete entry is only enabled while there are contacts
                    if (countValue == null || ((Number) count).intValue() <= 0) {
                        View view = this$0.popupMenuView;
                        TextView deleteText;
                        if (view != null && (deleteText = (TextView) view.findViewById(R.id
                                .txtDelete)) != null) {
                            Context applicationContext = this$0.getApplicationContext();
                            deleteText.setTextColor(ContextCompat.getColor(applicationContext, R
                                    .color.text_color_4));
                            // A disabled view does not fire its click listener, so delete cannot
                            // be chosen while there are no contacts.
                            deleteText.setEnabled(false);
                        }
                    } else {
                        View view2 = this$0.popupMenuView;
                        TextView deleteText;
                        if (view2 != null && (deleteText = (TextView) view2.findViewById(R.id.txtDelete)) != null) {
                            deleteText.setTextColor(Color.WHITE);
                            deleteText.setEnabled(true);
                        }
                    }
                    View view3 = this$0.popupMenuView;
                    runtime.Checks.checkNotNull(view3);
                    TextView textView = (TextView) view3.findViewById(R.id.txtSetting);
                    if (textView != null) {
                        // The settings entry gets action 9, which dismisses this popup before
                        // navigating.
                        textView.setOnClickListener(
                                new MainClickListener(9, this$0));
                    }
                    PopupWindow popupWindow3 = this$0.popupMenu;
                    runtime.Checks.checkNotNull(popupWindow3);
                    // The popup opens as a drop-down anchored to the clicked menu icon.
                    popupWindow3.showAsDropDown(v);
                }
                return;
            }
            case 3: {
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                // Action 3 closes the search bar through the activity.
                this$0.hideSearchBar();
                return;
            }
            case 4: {
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                // Action 4 clears the search text only when the clicked view carries the "close"
                // tag. Other tags do nothing.
                if (runtime.Checks.areEqual(v.getTag(), "close")) {
                    MainLayoutBindingBase binding9 = this$0.binding;
                    if (binding9 == null) {
                        runtime.Checks.throwUninitialized("binding");
                        throw null;
                    }
                    binding9.edtSearch.getEditableText().clear();
                }
                return;
            }
            case 5: {
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                // Action 5 goes to settings with the activity's shared navOptions. An unset
                // navController is reported instead.
                NavController navController = this$0.navController;
                if (navController != null) {
                    navController.navigate(R.id.settingFragment, null, this$0.navOptions);
                    return;
                } else {
                    runtime.Checks.throwUninitialized("navController");
                    throw null;
                }
            }
            case 6: {
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                // Action 6 opens the system screen for notification policy access, which is Do Not
                // Disturb control, through startForResult.
                Intent intent2 = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                ActivityResultLauncher<Intent> activityResultLauncher = this$0.startForResult;
                if (activityResultLauncher != null) {
                    // The launcher is a field of the activity. An unset launcher is reported
                    // through throwUninitialized instead of launching.
                    activityResultLauncher.launch(intent2);
                    return;
                } else {
                    runtime.Checks.throwUninitialized("startForResult");
                    throw null;
                }
            }
            case 7: {
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI names this app, so the system shows this app's details page.
                Uri fromParts = Uri.fromParts("package", this$0.getPackageName(), null);
                runtime.Checks.checkExpressionNotNull("fromParts(\"package\", packageName, null)", fromParts);
                intent3.setData(fromParts);
                ActivityResultLauncher<Intent> activityResultLauncher2 = this$0.startForResult;
                if (activityResultLauncher2 != null) {
                    activityResultLauncher2.launch(intent3);
                    return;
                } else {
                    runtime.Checks.throwUninitialized("startForResult");
                    throw null;
                }
            }
            case 8: {
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                // Action 8 asks for the notification permission through notificationLauncher.
                ActivityResultLauncher<String> activityResultLauncher3 = this$0.notificationLauncher;
                if (activityResultLauncher3 != null) {
                    // POST_NOTIFICATIONS is a runtime permission only from Android 13. The result
                    // arrives in TapTargetListener.onActivityResult, which rechecks permissions.
                    activityResultLauncher3.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                } else {
                    runtime.Checks.throwUninitialized("startPostPermission");
                    throw null;
                }
            }
            case 9: {
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                // Action 9 comes from the popup's settings entry. popupMenu was set when action 2
                // opened the popup, and it is asserted non-null before it is dismissed.
                PopupWindow popupWindow4 = this$0.popupMenu;
                runtime.Checks.checkNotNull(popupWindow4);
                popupWindow4.dismiss();
                NavController navController2 = this$0.navController;
                if (navController2 != null) {
                    // Same navigation as action 5, but only after the popup is closed.
                    navController2.navigate(R.id.settingFragment, null, this$0.navOptions);
                    return;
                } else {
                    runtime.Checks.throwUninitialized("navController");
                    throw null;
                }
            }
            default: {
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                // The default branch runs for any value other than 0 to 9. It dismisses the
                // permission dialog, which must exist, then lets the activity show an ad or the
                // tutorial.
                AlertDialog dialog = this$0.permissionDialog;
                runtime.Checks.checkNotNull(dialog);
                dialog.dismiss();
                // showAdOrTutorial runs only after the dialog has been dismissed.
                this$0.showAdOrTutorial();
                return;
            }
        }
    }
}
