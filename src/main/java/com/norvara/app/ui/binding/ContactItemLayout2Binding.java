/*
 * Holds the views of one saved-contact row, handed in through the constructor, plus the contact
 * shown; the class declares no binding logic of its own.
 */
package com.norvara.app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindingcore.LayoutBinding;

import com.norvara.app.model.Contact;

/** Binding base of contact_item_layout2: the saved-contact row's views and its contact variable. */
public abstract class ContactItemLayout2Binding extends LayoutBinding {
    public final ImageView selectedMark;
    public final ImageView soundModeIcon;
    public final ConstraintLayout itemContainer;
    /** The same root layout as itemContainer, under the name the binder mapper uses. */
    public final ConstraintLayout avatarImage;
    public final TextView avatarText;
    public final TextView nameText;
    public final TextView numberText;

    /**
     * The row's contact; nothing in this class reads it, and it starts null.
     */
    public Contact contact;

    /**
     * Parameters map by position: iconView to selectedMark, statusIcon to soundModeIcon, iconText
     * to avatarText, so callers must pass the views in this order.
     */
    public ContactItemLayout2Binding(View root, ImageView iconView, ImageView statusIcon,
                                  ConstraintLayout rootLayout, TextView iconText, TextView nameText,
                                  TextView numberText) {
        super(root);
        this.selectedMark = iconView;
        this.soundModeIcon = statusIcon;
        this.itemContainer = rootLayout;
        // Both fields hold the one rootLayout, so either name reaches the same view.
        this.avatarImage = rootLayout;
        this.avatarText = iconText;
        this.nameText = nameText;
        this.numberText = numberText;
    }
}
