/*
 * Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads, an ad service that cannot be
 * had here). No ad is ever served, so an adaptive banner size takes the width asked for and no
 * height: the banner reserves no room.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 0);
    }

    public int getHeightInPixels(Context context) {
        return (int) (height * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
