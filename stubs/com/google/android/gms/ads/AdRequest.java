/*
 * Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads, an ad service that cannot
 * be had here). A request carries nothing; no ad service answers it.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
