/*
 * Runs the splash screen. It shows a version label, posts SplashRunnable after 200 ms and two
 * delayed logo fade steps, and starts the ads SDK unless the shared AdsSettingsManager is already
 * initializing or initialized. It then observes the view model's navigation LiveData and sets the
 * destination from a stored introSlider preference. Back presses go to SplashBackCallback.
 */
package com.norvara.app.ui.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.internal.ads.eh;
import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.nu;
import com.google.android.gms.internal.ads.tu;
import com.google.android.gms.internal.ads.yn;
import com.google.android.gms.internal.ads.zg;

import com.norvara.app.R;

import adconfig.AdRequestSettings;
import adsclient.AdsClient;
import adsclient.AdsFlags;
import adsclient.AdsSettingsManager;
import adsclient.InitCompleteListener;
import adsclient.InitTask;
import adsclient.RequestConfigurationParcel;
import androidx.appcompat.app.AppCompatActivity;
import factory.ActionCallback;
import app.factory.ComponentFactory;
import app.ui.handlers.PreferencesStoreSupplier;
import app.ui.handlers.StoreInitializer;
import observers.ValueObserver;
import kotlin.jvm.JvmClassMappingKt;
import splash.SplashBackCallback;
import splash.SplashFadeRunnable;
import splash.SplashRunnable;
import splash.SplashViewFactory;
import splash.SplashViewModel;

@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends AppCompatActivity {
    public final ViewModelLazy viewModel;

    public Handler handler;
    public SplashRunnable pendingTask;

    public SplashActivity() {
        ComponentFactory factoryProducer = new ComponentFactory(17, this);
        viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(SplashViewModel.class), new StoreInitializer(this, 2), factoryProducer, new PreferencesStoreSupplier(null, 2, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        this.handler = new Handler(Looper.getMainLooper());
        TextView versionView = (TextView) this.findViewById(R.id.txtVersion);
        if (versionView != null) {
            versionView.setText(getString(R.string.version_placeholder, "1.0.1"));
        }

        Handler mainHandler = this.handler;
        // Posted to the main looper, so it runs on the UI thread about 200 ms after onCreate.
        mainHandler.postDelayed(new SplashRunnable(this), 200L);

        ImageSwitcher switcher = (ImageSwitcher) this.findViewById(R.id.imgSwitcherLogo);
        if (switcher != null) {
            SplashViewFactory viewFactory = new SplashViewFactory(this);
            // The factory must be set before any image is shown, because ImageSwitcher builds its
            // two child views from it.
            switcher.setFactory(viewFactory);

            Animation animIn = AnimationUtils.loadAnimation(this.getApplicationContext(), android.R.anim.fade_in);
            animIn.setDuration(1000L);
            switcher.setInAnimation(animIn);
            Animation animOut = AnimationUtils.loadAnimation(this.getApplicationContext(), android.R.anim.fade_out);
            animOut.setDuration(1000L);
            switcher.setOutAnimation(animOut);

            // Posted on the switcher view, so both run on the UI thread, 400 ms and 800 ms after
            // this call.
            switcher.postDelayed(new SplashFadeRunnable(switcher, 0), 400L);
            switcher.postDelayed(new SplashFadeRunnable(switcher, 1), 800L);
        }

        // Starts the ads SDK only once; later calls leave early
        AdsSettingsManager mobileAdsSettingManager = AdsSettingsManager.getInstance();
        Object lock = mobileAdsSettingManager.lock;
        initialization: {
            // The flag check and setting initializing happen together under one lock, so two
            // callers cannot both pass. The client work that follows runs under clientLock, after
            // the first lock is released.
            synchronized (lock) {
                if (mobileAdsSettingManager.initializing || mobileAdsSettingManager.initialized) {
                    // Leaves only the labeled block, so the navigation setup below still runs on
                    // later calls.
                    break initialization;
                }
                mobileAdsSettingManager.initializing = true;
            }
            synchronized (mobileAdsSettingManager.clientLock) {
                try {
                    // ensureClient must run before client is cast and used on the next lines.
                    mobileAdsSettingManager.ensureClient(this);
                    ((AdsClient) mobileAdsSettingManager.client).registerInitListener(new InitCompleteListener(mobileAdsSettingManager));
                    ((AdsClient) mobileAdsSettingManager.client).setAdapterCreator(new yn());
                    Object requestConfiguration = mobileAdsSettingManager.requestConfiguration;
                    // The configuration is only pushed when the child-directed or the under-age
                    // tag is not -1.
                    if (((AdRequestSettings) requestConfiguration).childDirectedTag != -1 || ((AdRequestSettings) requestConfiguration).underAgeTag != -1) {
                        AdRequestSettings settings = (AdRequestSettings) requestConfiguration;

                        try {
                            ((AdsClient) mobileAdsSettingManager.client).setRequestConfiguration(new RequestConfigurationParcel(settings));
                        } catch (RemoteException configException) {
                            tu.e("Unable to set request configuration parcel.", configException);
                        }
                    }

                } catch (RemoteException initException) {
                    // A remote failure is logged, and execution still goes on to eh.a and the
                    // thread choice below.
                    tu.h("MobileAdsSettingManager initialization failed", initException);
                }

                eh.a(this);
                // The first two branches each hand an InitTask to an executor when their gate and
                // the same stored flag are both true; otherwise startInitialization runs on this
                // thread. Each break skips the remaining choices.
                threadChoice: {
                    zg flag;
                    if ((Boolean) gi.a.i()) {
                        flag = eh.J9;
                        if ((Boolean) AdsFlags.instance.store.get(flag)) {
                            tu.b("Initializing on bg thread");
                            nu.a.execute(new InitTask(mobileAdsSettingManager, this, 0));
                            break threadChoice;
                        }
                    }

                    if ((Boolean) gi.b.i()) {
                        flag = eh.J9;
                        if ((Boolean) AdsFlags.instance.store.get(flag)) {
                            nu.b.execute(new InitTask(mobileAdsSettingManager, this, 1));
                            break threadChoice;
                        }
                    }

                    tu.b("Initializing on calling thread");
                    mobileAdsSettingManager.startInitialization(this);
                }
            }
        }

        LiveData navigation = ((SplashViewModel) this.viewModel.getValue()).navigation;
        ActionCallback action = new ActionCallback(11, this);
        // Observed with the activity as owner, so the observer stays active until onDestroy.
        navigation.observe(this, new ValueObserver(action));

        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, new SplashBackCallback(this));

        SplashViewModel splashViewModel = (SplashViewModel) this.viewModel.getValue();
        Context applicationContext = this.getApplicationContext();
        // Reads the private "config" preferences; a missing introSlider key counts as false.
        boolean introSlider = applicationContext.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("introSlider", false);

        // The next screen depends on whether the intro slider flag is set
        splashViewModel.destination.setValue(!introSlider ? Integer.valueOf(1) : Integer.valueOf(2));
    }
}
