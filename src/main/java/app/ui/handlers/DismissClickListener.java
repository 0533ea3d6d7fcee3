/*
 * Click handler that either finishes the activity or dismisses its permission dialog, chosen by a
 * flag fixed at construction.
 */
package app.ui.handlers;

import android.view.View;

import com.norvara.app.ui.MainActivity2;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final boolean finishActivity;
    public final MainActivity2 activity;

    public DismissClickListener(boolean finishActivity, MainActivity2 activity) {
        this.finishActivity = finishActivity;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity2 this$0 = activity;
        runtime.Checks.checkParameterNotNull("this$0", this$0);
        if (finishActivity) {
            this$0.finish();
        } else {
            // If permissionDialog is null, the click does nothing and the activity stays open.
            AlertDialog dialog = this$0.permissionDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
