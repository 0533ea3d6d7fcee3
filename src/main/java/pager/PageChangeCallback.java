/*
 * Passes every page selection to the view model, so that onNextClick compares the page actually on
 * screen with the last page before moving on or storing the intro.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.norvara.app.ui.introslider.IntroSliderActivity;

import onboarding.IntroSliderViewModel;

/** Tells the intro slider's view model which page is shown. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final IntroSliderActivity activity;

    public PageChangeCallback(IntroSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        ((IntroSliderViewModel) activity.viewModel.getValue()).onPageSelected(position);
    }
}
