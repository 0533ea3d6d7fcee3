/*
 * A Runnable whose action is chosen by kind. Kind 0 treats target as a TextInputLayout and clicks
 * its end icon. Any other kind treats target as a ThreadFlagOwner and sets its thread-local flag
 * to TRUE for the thread that runs it.
 */
package app.ui.textinput;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import threading.ThreadFlagOwner;

public final class ActionRunnable implements Runnable {
    // 0: clicks a view of the TextInputLayout; otherwise sets a thread-local flag of the target
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // A target of the wrong type for its kind throws ClassCastException when run is
                // called.
                TextInputLayout layout = (TextInputLayout) target;
                View iconView = layout.findViewById(com.norvara.app.R.id.text_input_end_icon);
                iconView.performClick();
                // Jumping the drawables ends any pending state animation, so the icon shows its
                // new state at once.
                iconView.jumpDrawablesToCurrentState();
                return;
            }
            default: {
                ThreadFlagOwner owner = (ThreadFlagOwner) target;
                ((ThreadLocal) owner.threadFlag).set(Boolean.TRUE);
                return;
            }
        }
    }
}
