package app.ui.behavior;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

/**
 * One-shot pre-draw hook that calls behavior.w with the fab, but only if the behavior's state has
 * not changed since this listener was registered.
 */
public final class ExpandableBehaviorPreDraw implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final View view;
    public final int expectedState;
    public final w5.a_2 fab;

    public ExpandableBehaviorPreDraw(ExpandableBehavior behavior, View view,
                                     int expectedState, w5.a_2 fab) {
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
        if (behavior.a == expectedState) {
            behavior.w((View) fab, view, ((FloatingActionButton) fab).K.a, false);
        }
        return false;
    }
}
