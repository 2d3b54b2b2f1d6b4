/*
 * Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads banner, an ad service that
 * cannot be had here). It is an empty view that never shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
