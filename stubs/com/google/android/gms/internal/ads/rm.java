// Stand-in for the ads SDK: the blank interstitial a load delivers; showing it does nothing.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import adsclient.RemoteAdController;

/** A loaded interstitial with no content. */
public final class rm extends InterstitialAd {
    public final RemoteAdController c = new RemoteAdController();

    @Override
    public void show(Activity activity) {
    }
}
