/*
 * The logo ImageSwitcher calls makeView for each child it fades between.
 */
package splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.norvara.app.ui.splash.SplashActivity;

/** Makes the image views the splash's logo switcher fades between. */
public final class SplashViewFactory implements ViewSwitcher.ViewFactory {
    private final SplashActivity activity;

    public SplashViewFactory(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public View makeView() {
        ImageView imageView = new ImageView(activity);
        // CENTER_INSIDE keeps each logo centred and only scales it down, when it is larger than
        // the switcher.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // These are FrameLayout params because ViewSwitcher is a FrameLayout; each image fills it.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return imageView;
    }
}
