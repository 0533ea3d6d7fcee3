// Stand-in for the ads SDK: a load delivers a blank interstitial at once.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.rm;

import interstitial.FullScreenAd;
import interstitial.InterstitialLoadListener;

/** An interstitial ad and its loader. */
public abstract class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialLoadListener callback) {
        callback.onAdLoaded(new rm());
    }
}
