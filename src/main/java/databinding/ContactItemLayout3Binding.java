package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindingcore.LayoutBinding;

import com.norvara.app.model.DeviceContact;

/** Binding base of contact_item_layout3: the device-contact row's views and its deviceContact variable. */
public abstract class ContactItemLayout3Binding extends LayoutBinding {
    public final ImageView addedIcon;
    public final ConstraintLayout itemLayout;
    /** The same root layout as itemLayout, under the name the binder mapper uses. */
    public final ConstraintLayout typeText;
    public final TextView letterTextView;
    public final TextView nameText;
    public final TextView numberText;
    public final View addedOverlay;
    /**
     * The same views as addedOverlay, letterTextView and addedIcon, under the names the row click
     * listener uses.
     */
    public final View checkOverlay;
    public final TextView initialText;
    public final ImageView checkIcon;

    public DeviceContact deviceContact;

    public ContactItemLayout3Binding(View root, ImageView iconView, ConstraintLayout rootLayout,
                                        TextView iconText, TextView nameText, TextView numberText,
                                        View viewDisable) {
        super(root);
        this.addedIcon = iconView;
        this.itemLayout = rootLayout;
        this.typeText = rootLayout;
        this.letterTextView = iconText;
        this.nameText = nameText;
        this.numberText = numberText;
        this.addedOverlay = viewDisable;
        this.checkOverlay = viewDisable;
        this.initialText = iconText;
        this.checkIcon = iconView;
    }
}
