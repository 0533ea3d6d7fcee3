/*
 * Holds the onboarding views, which are final and set once by the constructor, together with a
 * mutable IntroSliderViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import bindingcore.LayoutBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import onboarding.IntroSliderViewModel;

/**
 * Views of the onboarding screen. viewModel stays null until it is assigned.
 */
public abstract class OnboardingBindingBase extends LayoutBinding {
    public final MaterialButton primaryButton;
    public final SpringDotsIndicator dotsIndicator;
    public final ExtendedFloatingActionButton extendedFab;
    public final ViewPager2 viewPager;
    /**
     * OnboardingBinding reads this at each click, so assigning it later affects later clicks, and
     * clicks while it is null are ignored.
     */
    public IntroSliderViewModel viewModel;

    public OnboardingBindingBase(View view, ExtendedFloatingActionButton extendedFab,
                                 MaterialButton primaryButton, SpringDotsIndicator dotsIndicator,
                                 ViewPager2 viewPager) {
        super(view);
        this.extendedFab = extendedFab;
        this.primaryButton = primaryButton;
        this.dotsIndicator = dotsIndicator;
        this.viewPager = viewPager;
    }
}
