/*
 * Stand-in for com.google.android.gms.ads.BaseAdView (Google Mobile Ads, an ad service that cannot
 * be had here). It is an empty view: no ad is ever requested or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No ad service: nothing is loaded and the view stays empty. */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "No ad for " + adUnitId + " (" + adSize + "): the ad service is not available");
    }
}
