package app.ui.handlers;

import android.content.DialogInterface;
import android.view.View;

import com.norvara.app.ui.MainActivity2;

/**
 * Defers updateDialog until the dialog is shown, passing the values captured when this listener
 * was made.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final MainActivity2 activity;
    public final String title;
    public final String description;
    public final int anchorId;
    public final int offsetX;
    public final int offsetY;
    public final boolean cancelable;
    public final int gravity;
    public final View.OnClickListener listener;

    public DialogShowListener(MainActivity2 activity, String title, String description,
                              int anchorId, int offsetX, int offsetY,
                              boolean cancelable, int gravity, View.OnClickListener listener) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.anchorId = anchorId;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.cancelable = cancelable;
        this.gravity = gravity;
        this.listener = listener;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        MainActivity2 this$0 = activity;
        int i = MainActivity2.DEFAULT_FLAGS;
        runtime.Checks.checkParameterNotNull("this$0", this$0);
        runtime.Checks.checkParameterNotNull("$title", title);
        runtime.Checks.checkParameterNotNull("$desc", description);
        // The argument order differs from the constructor. Gravity comes before listener, title
        // and description follow, and cancelable is last.
        this$0.updateDialog(anchorId, offsetX, offsetY, gravity,
                listener, title, description, cancelable);
    }
}
