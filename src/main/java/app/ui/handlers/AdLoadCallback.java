/*
 * Handles the result of an interstitial load for the activity. A failure clears the activity's
 * interstitialAd field. A success stores the ad in that field, then registers a
 * FullScreenAdCallback on the ad's controller so that a later show failure clears the field too,
 * and finally shows the ad from the activity at once. The interstitialAd field is the only state
 * these callbacks share.
 */
package app.ui.handlers;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.rm;
import com.google.android.gms.internal.ads.tu;
import com.norvara.app.ui.MainActivity2;

import ads.LoadFailure;

import adsclient.ContentCallbackAdapter;
import adsclient.RemoteAdController;

import interstitial.FullScreenAd;
import interstitial.InterstitialLoadListener;

public final class AdLoadCallback extends InterstitialLoadListener {
    public final MainActivity2 activity;

    public AdLoadCallback(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure adError) {
        Log.e("ab854120", "onAdFailedToLoad : " + adError);
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        FullScreenAd interstitialAd = (FullScreenAd) obj;
        Log.d("ab854120", "Ad was loaded.");
        MainActivity2 activity = this.activity;
        activity.interstitialAd = interstitialAd;
        FullScreenAdCallback fullScreenAdCallback = new FullScreenAdCallback(activity);
        rm remoteAd = (rm) interstitialAd;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteAdController controller = remoteAd.c;
            // With no controller, no callback is registered and show failures of this ad are not
            // reported back, but the ad is still shown below.
            if (controller != null) {
                controller.setContentCallback(new ContentCallbackAdapter(fullScreenAdCallback));
            }
        } catch (RemoteException e) {
            tu.i("#007 Could not call remote method.", e);
        }
        // The ad is read back from the activity field rather than the local, so whatever that
        // field holds at this point is what gets shown.
        FullScreenAd loadedAd = activity.interstitialAd;
        if (loadedAd != null) {
            loadedAd.show(activity);
        }
    }
}
