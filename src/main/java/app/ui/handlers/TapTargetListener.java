/*
 * Serves two roles through one action number. It is a tap-target prompt state listener that chains
 * the two tutorial prompts and records when they end. It is also an activity result callback for
 * permission requests, and every result re-runs the activity's permission check.
 */
package app.ui.handlers;

import android.content.Context;
import android.widget.ImageView;

import com.norvara.app.R;
import com.norvara.app.ui.MainActivity2;

import app.ui.binding.MainLayoutBindingBase;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Callbacks for tutorial prompts and permission results; action selects the branch. Action 3 and
 * any value other than 2 use the default branch of onPromptStateChanged().
 */
public final class TapTargetListener<O> implements ActivityResultCallback<O>, MaterialTapTargetPrompt.PromptStateChangeListener {

    public final int action;
    public final MainActivity2 activity;

    /**
     * Each callback reads the action value on its own terms. For example, 2 picks the prompt chain
     * in onPromptStateChanged but the Boolean branch in onActivityResult.
     */
    public TapTargetListener(int action, MainActivity2 activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onPromptStateChanged(MaterialTapTargetPrompt target, int state) {
        MainActivity2 this$0 = activity;
        switch (action) {
            // Action 2 follows the add-contact prompt. Once that prompt finishes or is dismissed,
            // the next prompt is shown on the status icon with action 3.
            case 2: {
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                runtime.Checks.checkParameterNotNull("<anonymous parameter 0>", target);
                if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                    MainLayoutBindingBase binding = this$0.binding;
                    if (binding == null) {
                        runtime.Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ImageView imgStatus = binding.imgStatus;
                    runtime.Checks.checkExpressionNotNull("binding.imgStatus", imgStatus);
                    String string = this$0.getString(R.string.sound_btn_desc);
                    runtime.Checks.checkExpressionNotNull("getString(R.string.sound_btn_desc)", string);
                    this$0.tutorialPrompt = this$0.createTapTarget(imgStatus, string,
                            new TapTargetListener(3, this$0)).show();
                }
                return;
            }
            default: {
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                runtime.Checks.checkParameterNotNull("<anonymous parameter 0>", target);
                // Only the finished and dismissed states act here, and every other state is
                // ignored.
                if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                    Context applicationContext = this$0.getApplicationContext();
                    runtime.Checks.checkExpressionNotNull("applicationContext", applicationContext);
                    // Saving tapTargetPrompt1 as true records that the last prompt of the chain
                    // ended, whether it was finished or dismissed.
                    com.norvara.app.prefs.PrefsHelper.save(applicationContext, "tapTargetPrompt1", Boolean.TRUE);
                }
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(O obj) {
        MainActivity2 this$0 = activity;
        switch (action) {
            case 0: {
                // Action 0 receives the multiple-permissions result, a map from permission name to
                // granted flag. The map is not read, and checkPermissions is called whatever was
                // granted.
                Map<String, Boolean> map = (Map) obj;
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                this$0.checkPermissions();
                return;
            }
            default: {
                // Other actions receive a single Boolean grant result, which is also unused. A
                // denial and a grant lead to the same checkPermissions call.
                Boolean granted = (Boolean) obj;
                runtime.Checks.checkParameterNotNull("this$0", this$0);
                this$0.checkPermissions();
                return;
            }
        }
    }
}
