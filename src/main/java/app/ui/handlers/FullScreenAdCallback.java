/*
 * Listens for full-screen events of a shown interstitial. When showing fails, it logs the failure
 * and clears the activity's interstitialAd field so the failed ad is no longer referenced.
 */
package app.ui.handlers;

import android.util.Log;

import com.norvara.app.ui.MainActivity2;

import adinfo.AdFailure;

import ads.FullScreenContentListener;

public final class FullScreenAdCallback extends FullScreenContentListener {
    public final MainActivity2 activity;

    public FullScreenAdCallback(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdFailure adError) {
        Log.e("ab854120", "Ad failed to show fullscreen content.");
        this.activity.interstitialAd = null;
    }
}
