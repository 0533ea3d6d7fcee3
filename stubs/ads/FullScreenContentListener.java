// Stand-in for the ads SDK: the callback of a shown full-screen ad.
package ads;

import adinfo.AdFailure;

/** Receives the events of a full-screen ad being shown. */
public abstract class FullScreenContentListener {
    public void onAdFailedToShowFullScreenContent(AdFailure error) {
    }
}
