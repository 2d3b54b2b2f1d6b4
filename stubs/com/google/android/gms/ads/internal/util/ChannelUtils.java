/*
 * Stand-in for com.google.android.gms.ads.internal.util.ChannelUtils (internal to Google Mobile Ads,
 * an ad service that cannot be had here), which FileObserverService calls before it creates its
 * notification channel. Without the ads SDK there is nothing to prepare.
 */
package com.google.android.gms.ads.internal.util;

public final class ChannelUtils {

    private ChannelUtils() {
    }

    public static void prepareChannel() {
    }
}
