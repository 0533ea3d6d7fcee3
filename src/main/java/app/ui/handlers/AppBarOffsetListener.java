/*
 * Turns app bar collapse offsets into show or hide calls on the activity's floating buttons, using
 * a pixel threshold given at construction. Offsets between the two bands leave the buttons
 * unchanged.
 */
package app.ui.handlers;

import com.google.android.material.appbar.AppBarLayout;
import com.norvara.app.ui.MainActivity2;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final int threshold;
    public final MainActivity2 activity;

    public AppBarOffsetListener(int threshold, MainActivity2 activity) {
        this.threshold = threshold;
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        MainActivity2 this$0 = activity;
        runtime.Checks.checkParameterNotNull("this$0", this$0);
        // collapsed far enough: hide; back near the top: show; in between: leave as is
        boolean show;
        // With a scroll range of 200 and a threshold of 20, offset -90 gives 180 >= 180 and hides
        // the buttons, and -10 shows them. Offset -50 gives 100 < 180, but 50 > 20, so nothing
        // happens.
        if (Math.abs(i * 2) >= appBarLayout.getTotalScrollRange() - threshold) {
            show = false;
        } else {
            if (Math.abs(i) > threshold) {
                return;
            }
            show = true;
        }
        this$0.animateFabs(show);
    }
}
