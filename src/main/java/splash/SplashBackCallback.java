package splash;

import androidx.activity.OnBackPressedCallback;

import com.norvara.app.ui.splash.SplashActivity;

/** Back on the splash closes it, so it opens no screen afterwards. */
public final class SplashBackCallback extends OnBackPressedCallback {
    private final SplashActivity activity;

    public SplashBackCallback(SplashActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
