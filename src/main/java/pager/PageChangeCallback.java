package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.norvara.app.ui.introslider.IntroSliderActivity;

import onboarding.IntroSliderViewModel;

/** Tells the intro slider's view model which page is shown; the kind only tells the call sites apart. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final int kind;
    private final IntroSliderActivity activity;

    public PageChangeCallback(int kind, IntroSliderActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        ((IntroSliderViewModel) activity.viewModel.getValue()).onPageSelected(position);
    }
}
