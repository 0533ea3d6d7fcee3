package onboarding;

import android.content.Intent;

import com.norvara.app.ui.MainActivity2;
import com.norvara.app.ui.introslider.IntroSliderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 0 moves the pager to the given page; kind 1 opens the main screen once the intro is stored. */
public final class IntroSliderObserver implements Function1<Object, Unit> {
    private final IntroSliderActivity activity;
    private final int kind;

    public IntroSliderObserver(IntroSliderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            activity.binding.viewPager.setCurrentItem((Integer) value);
        } else if ((Boolean) value) {
            activity.startActivity(new Intent(activity, MainActivity2.class));
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
