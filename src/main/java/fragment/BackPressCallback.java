package fragment;

import androidx.activity.OnBackPressedCallback;

import com.norvara.app.ui.splash.SplashActivity;

/** Back on the splash closes it, so it opens no screen afterwards. */
public final class BackPressCallback extends OnBackPressedCallback {
    private final SplashActivity activity;

    public BackPressCallback(SplashActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
