/*
 * Accessibility delegate that builds a TextInputLayout's node info from the field's current state.
 * On each call it reads the text, hint, error, placeholder and counter settings from the layout.
 * It then sets the node's text, hint, traversal order, label targets, maximum length and error. On
 * API 26 and later the hint goes into the node's hint field; below that, it is merged into the
 * node's text.
 */
package app.ui.textinput;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.norvara.app.R;

import androidx.core.view.AccessibilityDelegateCompat;

import android.widget.TextView;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(
            TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(
            View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        TextInputLayout textInputLayout = this.textInputLayout;
        EditText editText = textInputLayout.getEditText();
        // This is null when the layout has no EditText, and the checks below treat that case like
        // empty text.
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        // The counter view's description, while the text is longer than the counter maximum.
        CharSequence counterOverflowDescription = textInputLayout.isCounterEnabled() && text != null
                && text.length() > counterMaxLength
                ? textInputLayout.findViewById(R.id.textinput_counter).getContentDescription() : null;
        boolean hasText = !TextUtils.isEmpty(text);
        boolean hasHint = !TextUtils.isEmpty(hint);
        // The hint is collapsed, leaving room for the placeholder, with text, with the expanded hint
        // disabled, or while the enabled field has focus.
        boolean showsPlaceholder = hasText || !textInputLayout.isExpandedHintEnabled()
                || (textInputLayout.isEnabled() && editText != null && editText.hasFocus());
        boolean hasError = !TextUtils.isEmpty(error);
        boolean showingError = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        // Holds an empty string when there is no hint, so the later checks on hintText cover both
        // null and empty.
        String hintText = hasHint ? hint.toString() : "";
        TextView prefixView = textInputLayout.getPrefixTextView();
        // A visible prefix becomes the view this node labels, and it is traversed first; otherwise
        // traversal comes after the start icon view.
        if (prefixView.getVisibility() == 0) {
            nodeInfo.unwrap().setLabelFor(prefixView);
            nodeInfo.unwrap().setTraversalAfter(prefixView);
        } else {
            nodeInfo.unwrap().setTraversalAfter(textInputLayout.findViewById(R.id.text_input_start_icon));
        }
        // The text is chosen in this order: the typed text, then the hint (with the placeholder
        // appended when it would show), then the placeholder alone. For example, an empty focused
        // field with hint "Phone" and placeholder "123" gives "Phone, 123".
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
            // Below API 26 there is no hint field, so the hint is folded into the text after any
            // typed text, replacing what was set above; for example, text "ab" with hint "Name"
            // gives "ab, Name".
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.setHintText(hintText);
            } else {
                if (hasText) {
                    hintText = ((Object) text) + ", " + hintText;
                }
                nodeInfo.setText(hintText);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                // The hint is marked as showing only while the field has no text.
                nodeInfo.unwrap().setShowingHintText(!hasText);
            } else {
                nodeInfo.setShowingHintText(!hasText);
            }
        }
        // The maximum is reported only when the text length equals the counter maximum exactly,
        // and -1 otherwise. For example, with a maximum of 10, a length of 10 gives 10, while 9 or
        // 11 give -1.
        nodeInfo.unwrap().setMaxTextLength((text == null || text.length() != counterMaxLength) ? -1 : counterMaxLength);
        if (showingError) {
            // When the layout itself has no error, the counter overflow description is reported as
            // the error instead.
            if (!hasError) {
                error = counterOverflowDescription;
            }
            nodeInfo.unwrap().setError(error);
        }
        // When the helper text view exists it becomes the label target; a node holds one such
        // target, so this replaces the prefix set earlier.
        View labelView = textInputLayout.findViewById(R.id.textinput_helper_text);
        if (labelView != null) {
            nodeInfo.unwrap().setLabelFor(labelView);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(
            View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }
}
