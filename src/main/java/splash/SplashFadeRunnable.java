package splash;

import android.widget.ImageSwitcher;

import com.norvara.app.R;

/** Fades the splash logo to its next image: step 0 splash_logo_0, step 1 splash_logo_1. */
public final class SplashFadeRunnable implements Runnable {
    private final ImageSwitcher switcher;
    private final int step;

    public SplashFadeRunnable(ImageSwitcher switcher, int step) {
        this.switcher = switcher;
        this.step = step;
    }

    @Override
    public void run() {
        switcher.setImageResource(step == 0 ? R.drawable.splash_logo_0 : R.drawable.splash_logo_1);
    }
}
