/*
 * Deferred step that is posted to a view. Action 0 starts the tutorial prompt on the add-contact
 * button. Every other action shows the keyboard through toggleKeyboard(true), such as the 1 that
 * MainClickListener posts after opening search.
 */
package app.ui.handlers;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvara.app.R;
import com.norvara.app.ui.MainActivity2;

import app.ui.binding.MainLayoutBindingBase;

public final class DelayedTapTargetRunnable implements Runnable {

    public final int action;
    public final MainActivity2 activity;

    public DelayedTapTargetRunnable(int action, MainActivity2 activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity2 this$0 = activity;
        switch (action) {
            case 0: {
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                MainLayoutBindingBase binding = this$0.binding;
                if (binding == null) {
                    runtime.Checks.throwUninitialized("binding");
                    throw null;
                }
                FloatingActionButton fabAddContact = binding.fabAddContact;
                runtime.Checks.checkExpressionNotNull("binding.fabAddContact", fabAddContact);
                String string = this$0.getString(R.string.add_btn_desc);
                runtime.Checks.checkExpressionNotNull("getString(R.string.add_btn_desc)", string);
                // The prompt gets a TapTargetListener with action 2, which shows the next prompt
                // once this one finishes or is dismissed. The shown prompt is kept in
                // tutorialPrompt.
                this$0.tutorialPrompt = this$0.createTapTarget(fabAddContact, string,
                        new TapTargetListener(2, this$0)).show();
                return;
            }
            // Reached for action 1 and for any value other than 0.
            default: {
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                this$0.toggleKeyboard(true);
                return;
            }
        }
    }
}
