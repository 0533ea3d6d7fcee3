/*
 * Sets up the onboarding screen: it binds the activity layout, hands the IntroSliderViewModel to
 * the binding and fills the pager with IntroSliderPagerAdapter. Page changes go to
 * PageChangeCallback. The view model's pageEvent and introSliderStore are observed through
 * IntroSliderObserver for as long as the activity lives.
 */
package com.norvara.app.ui.introslider;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.norvara.app.R;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.OnboardingBindingBase;
import androidx.databinding.ViewDataBinding;
import app.factory.ComponentFactory;
import observers.EventObserver;
import app.ui.handlers.PreferencesStoreSupplier;
import app.ui.handlers.StoreInitializer;
import observers.ValueObserver;
import onboarding.IntroSliderObserver;
import onboarding.IntroSliderPagerAdapter;
import onboarding.IntroSliderViewModel;
import pager.PageChangeCallback;
import kotlin.jvm.JvmClassMappingKt;

import java.util.List;

public final class IntroSliderActivity extends AppCompatActivity {
    public final ViewModelLazy viewModel;
    public OnboardingBindingBase binding;

    public IntroSliderActivity() {
        ComponentFactory factoryProducer = new ComponentFactory(15, this);
        // ViewModelLazy takes the class, store producer, factory producer and extras producer in
        // that order, unlike createViewModelLazy in the fragment; the instance is created on the
        // first getValue.
        viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(IntroSliderViewModel.class), new StoreInitializer(this, 1), factoryProducer, new PreferencesStoreSupplier(null, 1, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_slider);
        // setContentView places the inflated layout as the first child of android.R.id.content, so
        // getChildAt(0) is the layout root that gets bound here.
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(
                ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0));
        OnboardingBindingBase bindingBase = this.binding = (OnboardingBindingBase) viewDataBinding;
        IntroSliderViewModel value = (IntroSliderViewModel) this.viewModel.getValue();
        OnboardingBinding bindingImpl = (OnboardingBinding) bindingBase;
        // The field is set directly instead of through a generated setter, so the dirty bit is set
        // by hand under the binding's lock, and requestRebind schedules the expressions that use
        // it to be evaluated again.
        bindingImpl.viewModel = value;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        synchronized (bindingImpl) {}
        bindingImpl.requestRebind();
        ViewDataBinding lifecycleBinding = this.binding;
        // With a lifecycle owner set, LiveData used in layout expressions is observed and updates
        // the views automatically.
        lifecycleBinding.setLifecycleOwner(this);
        IntroSliderPagerAdapter pagerAdapter = new IntroSliderPagerAdapter(this);
        this.binding.viewPager.setAdapter(pagerAdapter);

        PageChangeCallback callback = new PageChangeCallback(this);
        // The callback and both observers are tied to this activity, so they live until it is
        // destroyed.
        this.binding.viewPager.registerOnPageChangeCallback(callback);
        ((IntroSliderViewModel) this.viewModel.getValue())
                .pageEvent.observe(this, new EventObserver(new IntroSliderObserver(this, 0)));
        LiveData introSliderStore = ((IntroSliderViewModel) this.viewModel.getValue()).introSliderStore;
        IntroSliderObserver lambda = new IntroSliderObserver(this, 1);
        // The store is observed through ValueObserver, which wraps the lambda.
        introSliderStore.observe(this, new ValueObserver(lambda));
    }
}
