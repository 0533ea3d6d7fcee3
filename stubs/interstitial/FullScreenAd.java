// Stand-in for the ads SDK: a full-screen ad that can be shown over an activity.
package interstitial;

import android.app.Activity;

/** A loaded full-screen ad. */
public abstract class FullScreenAd {
    public abstract void show(Activity activity);
}
