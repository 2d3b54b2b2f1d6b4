package analytics;

import android.os.Bundle;

import ads.AnalyticsEvents;

import kotlin.Lazy;

/**
 * The default parameters of the slider's analytics events: the same ones MainActivity sends.
 */
public final class AnalyticsHolder {
    public static final Lazy<Bundle> params = AnalyticsEvents.defaultParams;

    private AnalyticsHolder() {
    }
}
