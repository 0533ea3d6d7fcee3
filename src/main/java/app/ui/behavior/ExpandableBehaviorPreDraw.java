package app.ui.behavior;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

/**
 * One-shot pre-draw hook that unregisters itself and skips the current frame.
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
        return false;
    }
}
