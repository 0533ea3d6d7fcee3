// Stand-in for the ads SDK: the callback of an interstitial load.
package interstitial;

import ads.LoadFailure;

/** Receives the loaded ad, or the failure. */
public abstract class InterstitialLoadListener {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadFailure error) {
    }
}
