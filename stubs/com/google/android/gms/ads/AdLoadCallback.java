/*
 * Stand-in for com.google.android.gms.ads.AdLoadCallback (Google Mobile Ads, an ad service that
 * cannot be had here). With no ad service only onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
