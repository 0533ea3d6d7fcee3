package app.ui.behavior;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

/**
 * One-shot pre-draw hook that calls behavior.onExpandedStateChange with the fab, but only if the
 * behavior's state has not changed since this listener was registered. Material keeps that state
 * and that call private and protected, so both are reached by reflection.
 */
public final class ExpandableBehaviorPreDraw implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final View view;
    public final int expectedState;
    public final ExpandableWidget fab;

    public ExpandableBehaviorPreDraw(ExpandableBehavior behavior, View view,
                                     int expectedState, ExpandableWidget fab) {
        this.behavior = behavior;
        this.view = view;
        this.expectedState = expectedState;
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistered first so this fires once; returning false below cancels the draw of the
        // current frame.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        try {
            Field currentState = ExpandableBehavior.class.getDeclaredField("currentState");
            currentState.setAccessible(true);
            if (currentState.getInt(behavior) == expectedState) {
                Method onExpandedStateChange = ExpandableBehavior.class.getDeclaredMethod(
                        "onExpandedStateChange", View.class, View.class, boolean.class, boolean.class);
                onExpandedStateChange.setAccessible(true);
                onExpandedStateChange.invoke(behavior, (View) fab, view, fab.isExpanded(), false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return false;
    }
}
