/*
 * A horizontal row at the start of a TextInputLayout, holding a checkable start icon followed by a
 * prefix label. The constructor reads the icon tint, tint mode, drawable, content description and
 * checkable flag, and the prefix text, appearance and colour, from the layout's styled attributes.
 * It then adds the icon before the prefix. The row shows only while the icon is visible or the
 * prefix is shown, and every change to the icon's visibility goes through updateVisibility to keep
 * this in step. The prefix padding follows the EditText's compound padding and is recomputed after
 * each measure, while getOffsetWidth reports how much horizontal room the row takes before the
 * text.
 */
package app.ui.textinput;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norvara.app.R;

import icons.IconHelpers;

import java.util.WeakHashMap;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.ViewUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.MarginLayoutParamsCompat;

import androidx.appcompat.widget.AppCompatTextView;

public final class StartIconLayout extends LinearLayout {
    /**
     * When true, the prefix is hidden even if it has text. Only updateVisibility reads this, so a
     * change here needs a call to updateVisibility.
     */
    public boolean hintSuppressed;
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton startIconView;
    public final AppCompatTextView prefixTextView;
    /**
     * Holds null rather than empty when there is no prefix, so updateVisibility only needs to test
     * for null.
     */
    public CharSequence prefixText;
    public View.OnLongClickListener startIconLongClickListener;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    /**
     * The last minimum icon size applied. It is 0 until the constructor runs, so any nonzero size
     * is applied the first time.
     */
    public int startIconMinSize;
    public ImageView.ScaleType startIconScaleType;

    public StartIconLayout(
            TextInputLayout textInputLayout, TintTypedArray attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // 8 is View.GONE and 0 is LinearLayout.HORIZONTAL; the row stays hidden until
        // updateVisibility decides otherwise.
        setVisibility(8);
        setOrientation(0);
        // The values are WRAP_CONTENT width, MATCH_PARENT height and Gravity.START inside the
        // parent FrameLayout.
        setLayoutParams(
                new FrameLayout.LayoutParams(
                        -2, -1, 8388611));
        CheckableImageButton startIconView = (CheckableImageButton) LayoutInflater.from(getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);
        this.startIconView = startIconView;
        AppCompatTextView prefixView = new AppCompatTextView(getContext(), null);
        this.prefixTextView = prefixView;
        // At a large font scale, the margin between the icon and the prefix is removed.
        if (IconHelpers.hasLargeFontScale(getContext())) {
            MarginLayoutParamsCompat.setMarginEnd((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }
        // The listener field is still null at this point, so after these steps the icon has no
        // click or long-click listener.
        View.OnLongClickListener onLongClickListener = this.startIconLongClickListener;
        startIconView.setOnClickListener(null);
        IconHelpers.setIconClickable(startIconView, onLongClickListener);
        this.startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconHelpers.setIconClickable(startIconView, null);
        // Tint list and mode are read before the drawable, so that setStartIconDrawable can apply
        // them to it.
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconTint)) {
            this.startIconTintList = IconHelpers.getColorStateList(getContext(), attributes, R.styleable.TextInputLayout_startIconTint);
        }
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
            // An attribute value that cannot be parsed falls back to the null default, which
            // leaves startIconTintMode null.
            this.startIconTintMode = ViewUtils.parseTintMode(attributes.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
        }
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
            setStartIconDrawable(attributes.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
            // The content description and the checkable flag are read only when a drawable is
            // given, and checkable defaults to true.
            if (attributes.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
                CharSequence contentDescription = attributes.getText(R.styleable.TextInputLayout_startIconContentDescription);
                // This compares references, so an equal but distinct CharSequence is still set
                // again.
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            startIconView.setCheckable(attributes.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
        }
        // The minimum size comes from a fixed dimension resource, not from an attribute, and a
        // negative value throws.
        int iconSize = getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size);
        if (iconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        if (iconSize != this.startIconMinSize) {
            this.startIconMinSize = iconSize;
            startIconView.setMinimumWidth(iconSize);
            startIconView.setMinimumHeight(iconSize);
        }
        prefixView.setVisibility(8);
        prefixView.setId(R.id.textinput_prefix_text);
        prefixView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        // 1 is the polite live region, so accessibility services announce changes to the prefix
        // text without interrupting.
        ViewCompat.setAccessibilityLiveRegion(prefixView, 1);
        prefixView.setTextAppearance(attributes.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
        if (attributes.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
            prefixView.setTextColor(attributes.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
        }
        CharSequence prefix = attributes.getText(R.styleable.TextInputLayout_prefixText);
        // An empty prefix is stored as null and counts as absent for visibility, even though the
        // label still receives the empty text.
        this.prefixText = !TextUtils.isEmpty(prefix) ? prefix : null;
        prefixView.setText(prefix);
        // Sets the row and prefix visibility from the icon state and the prefix text read above.
        updateVisibility();
        addView(startIconView);
        addView(prefixView);
    }

    /**
     * Adds up the row's start padding, the prefix's start padding and, while the icon is visible,
     * the icon's measured width plus its end margin. For example, paddings of 0 and 4 with a
     * 48-pixel icon and no margin give 52. The prefix text's own width is not counted.
     */
    public final int getOffsetWidth() {
        View view = this.startIconView;
        int iconWidth = 0;
        // 0 is View.VISIBLE; an invisible or gone icon adds nothing.
        if (view.getVisibility() == 0) {
            int measuredWidth = view.getMeasuredWidth();
            iconWidth = MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) view.getLayoutParams()) + measuredWidth;
        }
        return ViewCompat.getPaddingStart(this) + ViewCompat.getPaddingStart(this.prefixTextView) + iconWidth;
    }

    public final void setStartIconDrawable(Drawable drawable) {
        CheckableImageButton checkableImageButton = this.startIconView;
        checkableImageButton.setImageDrawable(drawable);
        // The tint is applied before the icon is shown, and then the drawable state is refreshed
        // with the same tint list.
        if (drawable != null) {
            ColorStateList colorStateList = this.startIconTintList;
            PorterDuff.Mode mode = this.startIconTintMode;
            TextInputLayout textInputLayout = this.textInputLayout;
            IconHelpers.applyIconTint(textInputLayout, checkableImageButton, colorStateList, mode);
            setStartIconVisible(true);
            IconHelpers.refreshIconDrawableState(textInputLayout, checkableImageButton, this.startIconTintList);
            return;
        }
        // Clearing the drawable hides the icon and removes its listeners and its content
        // description.
        setStartIconVisible(false);
        View.OnLongClickListener onLongClickListener = this.startIconLongClickListener;
        checkableImageButton.setOnClickListener(null);
        IconHelpers.setIconClickable(checkableImageButton, onLongClickListener);
        this.startIconLongClickListener = null;
        checkableImageButton.setOnLongClickListener(null);
        IconHelpers.setIconClickable(checkableImageButton, null);
        if (checkableImageButton.getContentDescription() != null) {
            checkableImageButton.setContentDescription(null);
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Acts only when the state really changes. An INVISIBLE icon already counts as not
        // visible, so passing false then leaves it INVISIBLE and skips the padding and visibility
        // updates.
        if (this.startIconView.getVisibility() == 0 != visible) {
            this.startIconView.setVisibility(visible ? 0 : 8);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        int paddingStart;
        TextView editText = this.textInputLayout.getEditText();
        // Without an EditText the prefix padding is left as it is.
        if (editText == null) {
            return;
        }
        // A visible icon already supplies the start gap, so the prefix gets none; otherwise the
        // prefix takes the EditText's start padding. Top and bottom copy the EditText's compound
        // padding, and the end uses a fixed dimension.
        if (this.startIconView.getVisibility() == 0) {
            paddingStart = 0;
        } else {
            paddingStart = ViewCompat.getPaddingStart(editText);
        }
        int compoundPaddingTop = editText.getCompoundPaddingTop();
        int dimensionPixelSize = getContext().getResources()
                .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int compoundPaddingBottom = editText.getCompoundPaddingBottom();
        ViewCompat.setPaddingRelative(
                this.prefixTextView,
                paddingStart,
                compoundPaddingTop,
                dimensionPixelSize,
                compoundPaddingBottom);
    }

    public final void updateVisibility() {
        int visibility;
        // For example, an icon that is gone with a null prefix gives a row that is GONE; a visible
        // icon with a null prefix gives a VISIBLE row with the prefix GONE.
        int prefixVisibility = (this.prefixText == null || this.hintSuppressed) ? 8 : 0;
        if (this.startIconView.getVisibility() == 0 || prefixVisibility == 0) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        setVisibility(visibility);
        this.prefixTextView.setVisibility(prefixVisibility);
        // The TextInputLayout is asked to lay out again, because the row's size may have changed.
        this.textInputLayout.requestLayout();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed after every measure, so the prefix padding follows any change in the
        // EditText's padding.
        updatePrefixPadding();
    }
}
