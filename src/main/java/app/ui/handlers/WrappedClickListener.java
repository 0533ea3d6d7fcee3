/*
 * Click handler whose action decides what extra holds and what a click does. extra can be a
 * RoleManager whose call-screening role request goes to startForResult, or a list of permission
 * names handed to permissionLauncher. It can also be another click listener, which runs before the
 * activity's popup menu is closed.
 */
package app.ui.handlers;

import android.app.role.RoleManager;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.norvara.app.ui.MainActivity2;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.Collection;

public final class WrappedClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Typed as Object and cast per action, so each action must come with the matching type or
     * onClick fails with a ClassCastException.
     */
    public final Object extra;
    public final MainActivity2 activity;

    /**
     * This constructor always wraps a listener and fixes action 2, so the default branch applies.
     */
    public WrappedClickListener(View.OnClickListener listener, MainActivity2 activity) {
        action = 2;
        this.extra = listener;
        this.activity = activity;
    }

    // action 0: request the call screening role, 1: request permissions,
    // otherwise forward to the wrapped listener and close the popup menu
    @Override
    public final void onClick(View v) {
        MainActivity2 this$0 = activity;
        Object extra = this.extra;
        switch (action) {
            case 0: {
                RoleManager roleManager = (RoleManager) extra;
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                runtime.Checks.checkParameterNotNull("$roleManager", roleManager);
                // The request time in milliseconds is stored on the activity before the role
                // request starts.
                this$0.pendingSettingsTime = System.currentTimeMillis();
                Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING);
                runtime.Checks.checkExpressionNotNull("roleManager.createReques\u2026ager.ROLE_CALL_SCREENING)", intent);
                ActivityResultLauncher<Intent> activityResultLauncher = this$0.startForResult;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent);
                } else {
                    runtime.Checks.throwUninitialized("startForResult");
                    throw null;
                }
                return;
            }
            case 1: {
                Collection permissions = (ArrayList) extra;
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                runtime.Checks.checkParameterNotNull("$permissions", permissions);
                ActivityResultLauncher<String[]> permissionLauncher = this$0.permissionLauncher;
                if (permissionLauncher != null) {
                    // toArray(new String[0]) allocates an array sized to the list, so two
                    // permissions give a two-element array.
                    permissionLauncher.launch((String[]) permissions.toArray(new String[0]));
                } else {
                    runtime.Checks.throwUninitialized("startForPermission");
                    throw null;
                }
                return;
            }
            default: {
                View.OnClickListener listener = (View.OnClickListener) extra;
                runtime.Checks.checkParameterNotNull("$listener", listener);
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                listener.onClick(v);
                // The popup is dismissed only after the wrapped listener has run, and this step is
                // skipped when no popup was created.
                PopupWindow popupWindow = this$0.popupMenu;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return;
            }
        }
    }

    /**
     * Takes the action last. Action 0 must come with a RoleManager, and action 1 must come with an
     * ArrayList of permission strings.
     */
    public WrappedClickListener(MainActivity2 activity, Object extra, int action) {
        this.action = action;
        this.activity = activity;
        this.extra = extra;
    }
}
