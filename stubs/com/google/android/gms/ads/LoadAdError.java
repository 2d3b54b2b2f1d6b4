/*
 * Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads, an ad service that cannot
 * be had here): the error an ad load fails with.
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
