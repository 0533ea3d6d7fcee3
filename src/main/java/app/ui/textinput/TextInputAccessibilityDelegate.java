package app.ui.textinput;

import accessibility.NodeInfo;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import viewcompat.AccessibilityDelegateBase;

import widgets.CompatTextView;

/**
 * Merges text, hint, placeholder, error and the start strip into the accessibility node of the
 * text field.
 */
public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(
            TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(
            View view, NodeInfo nodeInfo) {
        // The base info is filled in first; the steps below overwrite parts of it.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        TextInputLayout textInputLayout = this.textInputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean hasText = !TextUtils.isEmpty(text);
        boolean hasHint = !TextUtils.isEmpty(hint);
        boolean showsPlaceholder = !textInputLayout.P0;
        boolean hasError = !TextUtils.isEmpty(error);
        boolean showingError = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        String hintText = hasHint ? hint.toString() : "";
        StartIconLayout startIconLayout = textInputLayout.x;
        CompatTextView prefixView = startIconLayout.prefixTextView;
        // Traversal goes after the prefix when it is visible, otherwise after the icon, so the
        // start strip is read before the field.
        if (prefixView.getVisibility() == 0) {
            nodeInfo.info.setLabelFor(startIconLayout.prefixTextView);
            nodeInfo.info.setTraversalAfter(startIconLayout.prefixTextView);
        } else {
            nodeInfo.info.setTraversalAfter(startIconLayout.startIconView);
        }
        // Precedence is typed text, then hint, then placeholder. Example: hint "Name" with
        // placeholder "Full name" gives "Name, Full name".
        if (hasText) {
            nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            nodeInfo.setText(hintText);
            if (showsPlaceholder && placeholderText != null) {
                nodeInfo.setText(((Object) hintText) + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            nodeInfo.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            // Before API 26 there is no hint field, so the hint is appended to the text, for
            // example "abc, Name".
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.setHintText(hintText);
            } else {
                if (hasText) {
                    hintText = ((Object) text) + ", " + hintText;
                }
                nodeInfo.setText(hintText);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.info.setShowingHintText(!hasText);
            } else {
                nodeInfo.setBooleanProperty(4, !hasText);
            }
        }
        // A maximum length is reported only when the text length equals the counter maximum;
        // otherwise -1.
        nodeInfo.info.setMaxTextLength((text == null || text.length() != counterMaxLength) ? -1 : counterMaxLength);
        if (showingError) {
            // The error message wins over the counter overflow description.
            if (!hasError) {
                error = counterOverflowDescription;
            }
            nodeInfo.info.setError(error);
        }
        CompatTextView labelView = textInputLayout.F.y;
        if (labelView != null) {
            nodeInfo.info.setLabelFor(labelView);
        }
        textInputLayout.y.b().n(nodeInfo);
    }

    @Override
    public final void onPopulateAccessibilityEvent(
            View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        this.textInputLayout.y.b().o(accessibilityEvent);
    }
}
