/*
 * Sets up and tints the icon button of a text field. setIconClickable derives the click, focus and
 * accessibility flags from the listeners the icon already has. applyIconTint and
 * refreshIconDrawableState both turn a stateful tint list into one colour, matched against
 * mergeIconState, the layout's drawable states followed by the icon's. A stateful list is stored
 * as a fixed colour, so refreshIconDrawableState has to run again whenever those states change, or
 * the icon keeps its old colour.
 */
package icons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

/**
 * Icon helpers of StartIconLayout, written on the public View, ViewCompat and DrawableCompat calls.
 */
public final class IconHelpers {
    private IconHelpers() {
    }

    public static boolean hasLargeFontScale(Context context) {
        return MaterialResources.isFontScaleAtLeast1_3(context);
    }

    public static ColorStateList getColorStateList(Context context, TintTypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    /**
     * Clickable with a click listener, long-clickable with a long-click listener, and focusable and
     * important for accessibility with either.
     */
    public static void setIconClickable(
            CheckableImageButton iconView, View.OnLongClickListener onLongClickListener) {
        // Clickable depends on a click listener already being on the view, so the caller must set
        // that listener before this call.
        boolean clickable = ViewCompat.hasOnClickListeners(iconView);
        boolean longClickable = onLongClickListener != null;
        boolean focusable = clickable || longClickable;
        iconView.setFocusable(focusable);
        iconView.setClickable(clickable);
        // Pressable follows clickable: an icon with only a long-click listener is long-clickable
        // and focusable, but neither clickable nor pressable.
        iconView.setPressable(clickable);
        iconView.setLongClickable(longClickable);
        // With no listener at all, the icon is not focusable and accessibility services skip it.
        ViewCompat.setImportantForAccessibility(iconView, focusable
                ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * A stateful tint list is resolved against the merged states of the layout and the icon.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton iconView,
                                     ColorStateList tintList, PorterDuff.Mode tintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            // Wrapping and then mutating gives this icon its own drawable state, so the tint does
            // not reach other drawables loaded from the same resource.
            icon = DrawableCompat.wrap(icon).mutate();
            if (tintList != null && tintList.isStateful()) {
                // The default colour is used when no entry matches; for example, a list with a
                // focused entry and a default gives the focused colour only while the merged
                // states include focused.
                int color = tintList.getColorForState(
                        mergeIconState(textInputLayout, iconView), tintList.getDefaultColor());
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
            } else {
                // A null or stateless tint list is passed on unchanged, since it does not vary
                // with state.
                DrawableCompat.setTintList(icon, tintList);
            }
            // A null mode leaves the drawable's current tint mode as it is.
            if (tintMode != null) {
                DrawableCompat.setTintMode(icon, tintMode);
            }
        }
        // The view is only updated when wrapping produced a different object; with no drawable
        // both sides are null, so nothing is set.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    public static void refreshIconDrawableState(TextInputLayout textInputLayout,
                                                CheckableImageButton iconView, ColorStateList tintList) {
        Drawable icon = iconView.getDrawable();
        // Without a drawable or a stateful list, there is no colour that depends on state to
        // recompute.
        if (icon == null || tintList == null || !tintList.isStateful()) {
            return;
        }
        int color = tintList.getColorForState(
                mergeIconState(textInputLayout, iconView), tintList.getDefaultColor());
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
        iconView.setImageDrawable(icon);
    }

    private static int[] mergeIconState(TextInputLayout textInputLayout, CheckableImageButton iconView) {
        int[] layoutStates = textInputLayout.getDrawableState();
        int[] iconStates = iconView.getDrawableState();
        // Layout states come first and icon states after; for example, a layout state of [focused]
        // and an icon state of [pressed] give [focused, pressed].
        int[] states = Arrays.copyOf(layoutStates, layoutStates.length + iconStates.length);
        System.arraycopy(iconStates, 0, states, layoutStates.length, iconStates.length);
        return states;
    }
}
