/*
 * Robolectric tests for the error saved state, the start-icon layout and the pre-draw listener for
 * ExpandableBehavior. The context carries a MaterialComponents theme so that the Material views
 * created here can be inflated and styled. One test round-trips the saved state through a Parcel.
 * Another checks when the start-icon layout becomes visible. The last records which calls the
 * pre-draw listener passes to an expandable behavior.
 */
package com.norvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static java.util.Arrays.asList;

import android.content.Context;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.view.AbsSavedState;

import app.ui.behavior.ExpandableBehaviorPreDraw;
import app.ui.textinput.ErrorSavedState;
import app.ui.textinput.StartIconLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.transformation.ExpandableBehavior;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 9, app/ui/textinput and app/ui/behavior: the copies of Material's text-field and behavior parts. */
@RunWith(RobolectricTestRunner.class)
public class TextInputCopiesTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

    @Test
    public void errorStateSurvivesAParcel() {
        // EMPTY_STATE serves as the parent state, so only the error fields carry data through the
        // parcel.
        ErrorSavedState state = new ErrorSavedState(AbsSavedState.EMPTY_STATE);
        state.error = "Oops";
        state.errorEnabled = true;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The parcel is rewound before reading, or createFromParcel would start past the written
        // data.
        parcel.setDataPosition(0);
        ErrorSavedState read = ErrorSavedState.CREATOR.createFromParcel(parcel);
        assertEquals("Oops", read.error.toString());
        assertTrue(read.errorEnabled);
    }

    @Test
    public void startIconLayoutShowsOnlyWithAnIconOrAPrefix() {
        TextInputLayout field = new TextInputLayout(context);
        // With no attributes the layout has neither an icon nor a prefix, so it starts GONE.
        // Setting a prefix only takes effect after updateVisibility().
        StartIconLayout plain = new StartIconLayout(field,
                TintTypedArray.obtainStyledAttributes(context, null, R.styleable.TextInputLayout));
        assertEquals(View.GONE, plain.getVisibility());
        plain.prefixText = "+1";
        plain.updateVisibility();
        assertEquals(View.VISIBLE, plain.getVisibility());

        // A prefixText attribute given at construction makes the layout visible and fills its
        // prefix view at once.
        StartIconLayout prefixed = new StartIconLayout(field, TintTypedArray.obtainStyledAttributes(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.prefixText, "+44").build(), R.styleable.TextInputLayout));
        assertEquals(View.VISIBLE, prefixed.getVisibility());
        assertEquals("+44", prefixed.prefixTextView.getText().toString());
    }

    @Test
    public void preDrawDispatchesTheFabStateOnlyWhileTheBehaviorStateIsUnchanged() {
        List<Object> calls = new ArrayList<>();
        // The behavior records the arguments of each expanded-state change instead of animating
        // anything.
        ExpandableBehavior behavior = new ExpandableBehavior() {
            @Override
            public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
                return false;
            }

            @Override
            protected boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated) {
                calls.addAll(asList(dependency, child, expanded, animated));
                return true;
            }
        };
        FloatingActionButton fab = new FloatingActionButton(context);
        fab.setExpanded(true);
        View view = new View(context);
        // The behavior has not laid anything out yet: its state is Material's STATE_UNINITIALIZED, 0.
        view.getViewTreeObserver().addOnPreDrawListener(new ExpandableBehaviorPreDraw(behavior, view, 0, fab));
        // The first pre-draw returns true and passes the FAB as the dependency, the view as the
        // child, expanded true and animated false.
        assertTrue(view.getViewTreeObserver().dispatchOnPreDraw());
        assertEquals(asList(fab, view, true, false), calls);
        // A second pre-draw adds no calls, so the listener acts only once.
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(4, calls.size());

        calls.clear();
        // Given state 1, which differs from the behavior's own state, the listener still lets
        // drawing proceed but dispatches nothing.
        view.getViewTreeObserver().addOnPreDrawListener(new ExpandableBehaviorPreDraw(behavior, view, 1, fab));
        assertTrue(view.getViewTreeObserver().dispatchOnPreDraw());
        assertTrue(calls.isEmpty());
    }
}
