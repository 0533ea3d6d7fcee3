package taptarget

import android.app.Activity
import android.view.View
import androidx.annotation.DimenRes
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground

/** Builds a tutorial prompt on a view, handing each option on to MaterialTapTargetPrompt.Builder. */
class TapTargetBuilder(activity: Activity, target: View) {
    private val builder = MaterialTapTargetPrompt.Builder(activity).setTarget(target)

    fun outerCircle(circle: Boolean): TapTargetBuilder = apply {
        builder.setPromptBackground(if (circle) CirclePromptBackground() else RectanglePromptBackground())
    }

    fun text(text: String): TapTargetBuilder = apply { builder.setPrimaryText(text) }

    fun gravity(gravity: Int): TapTargetBuilder = apply { builder.setPrimaryTextGravity(gravity) }

    fun setTextGravity(gravity: Int): TapTargetBuilder = apply { builder.setTextGravity(gravity) }

    fun description(text: String?): TapTargetBuilder = apply { builder.setSecondaryText(text) }

    fun titleTextSizeRes(@DimenRes size: Int): TapTargetBuilder = apply { builder.setPrimaryTextSize(size) }

    fun listener(listener: MaterialTapTargetPrompt.PromptStateChangeListener): TapTargetBuilder = apply {
        builder.setPromptStateChangeListener(listener)
    }

    fun cancelable(cancelable: Boolean): TapTargetBuilder = apply { builder.setBackButtonDismissEnabled(cancelable) }

    fun targetCircleColor(color: Int): TapTargetBuilder = apply { builder.setFocalColour(color) }

    fun outerCircleColor(color: Int): TapTargetBuilder = apply { builder.setBackgroundColour(color) }

    // MaterialTapTargetPrompt has no option for these: it draws the target as it is, without a
    // shadow, with a focal of its own radius, and takes the background's alpha from its colour.
    fun tintTarget(tint: Boolean): TapTargetBuilder = this

    fun drawShadow(draw: Boolean): TapTargetBuilder = this

    fun transparentTarget(transparent: Boolean): TapTargetBuilder = this

    fun targetRadius(radius: Int): TapTargetBuilder = this

    fun outerCircleAlpha(alpha: Float): TapTargetBuilder = this

    /** Shows the prompt; null when it cannot be shown (no target found). */
    fun show(): MaterialTapTargetPrompt? = builder.show()
}
