package com.norvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;
import androidx.customview.view.AbsSavedState;

import app.ui.textinput.ErrorSavedState;
import app.ui.textinput.StartIconLayout;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 9, app/ui/textinput: the copies of Material's text-field parts. */
@RunWith(RobolectricTestRunner.class)
public class TextInputCopiesTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

    @Test
    public void errorStateSurvivesAParcel() {
        ErrorSavedState state = new ErrorSavedState(AbsSavedState.EMPTY_STATE);
        state.error = "Oops";
        state.errorEnabled = true;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ErrorSavedState read = ErrorSavedState.CREATOR.createFromParcel(parcel);
        assertEquals("Oops", read.error.toString());
        assertTrue(read.errorEnabled);
    }

    @Test
    public void startIconLayoutShowsOnlyWithAnIconOrAPrefix() {
        TextInputLayout field = new TextInputLayout(context);
        StartIconLayout plain = new StartIconLayout(field,
                TintTypedArray.obtainStyledAttributes(context, null, R.styleable.TextInputLayout));
        assertEquals(View.GONE, plain.getVisibility());
        plain.prefixText = "+1";
        plain.updateVisibility();
        assertEquals(View.VISIBLE, plain.getVisibility());

        StartIconLayout prefixed = new StartIconLayout(field, TintTypedArray.obtainStyledAttributes(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.prefixText, "+44").build(), R.styleable.TextInputLayout));
        assertEquals(View.VISIBLE, prefixed.getVisibility());
        assertEquals("+44", prefixed.prefixTextView.getText().toString());
    }
}
