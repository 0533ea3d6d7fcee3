/*
 * Holds the icon container and label views of the icon-and-label layout. The constructor assigns
 * them once after passing the root view to LayoutBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindingcore.LayoutBinding;

public abstract class IconLabelBindingBase extends LayoutBinding {
    public final ConstraintLayout iconLayout;
    public final TextView labelText;

    public IconLabelBindingBase(View view, ConstraintLayout iconLayout, TextView labelText) {
        super(view);
        this.iconLayout = iconLayout;
        this.labelText = labelText;
    }
}
