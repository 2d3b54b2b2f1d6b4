/*
 * Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads, an ad
 * service that cannot be had here). No full-screen ad is ever shown, so none of these is called.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
