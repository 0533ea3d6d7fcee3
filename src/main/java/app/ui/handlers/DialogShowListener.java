/*
 * Defers filling in a dialog until it is shown. The constructor captures every display value, and
 * onShow hands them all to the activity's updateDialog in one call.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.view.View;

import com.norvara.app.ui.MainActivity2;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final MainActivity2 activity;
    public final String title;
    public final String description;
    /**
     * iconRes, acceptTextRes and cancelTextRes are forwarded as plain ints, and resolving them is
     * left to updateDialog.
     */
    public final int iconRes;
    public final int acceptTextRes;
    public final int cancelTextRes;
    public final boolean finishActivityOnCancel;
    public final int progress;
    /**
     * Handed to updateDialog unchanged. This class never calls it itself.
     */
    public final View.OnClickListener listener;

    public DialogShowListener(MainActivity2 activity, String title, String description,
                              int iconRes, int acceptTextRes, int cancelTextRes,
                              boolean finishActivityOnCancel, int progress, View.OnClickListener listener) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.acceptTextRes = acceptTextRes;
        this.cancelTextRes = cancelTextRes;
        this.finishActivityOnCancel = finishActivityOnCancel;
        this.progress = progress;
        this.listener = listener;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        MainActivity2 this$0 = activity;
        // Title and description are checked only when the dialog appears, not in the constructor,
        // so a null is reported at show time.
        runtime.Checks.checkParameterNotNull("this$0", this$0);
        runtime.Checks.checkParameterNotNull("$title", title);
        runtime.Checks.checkParameterNotNull("$desc", description);
        // The argument order differs from the constructor. Progress comes before listener, title
        // and description follow, and finishActivityOnCancel is last.
        this$0.updateDialog(iconRes, acceptTextRes, cancelTextRes, progress,
                listener, title, description, finishActivityOnCancel);
    }
}
