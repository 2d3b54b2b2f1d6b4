package analytics;


import ads.AnalyticsEvents;

import y3.h_2;

/**
 * The default parameters of the slider's analytics events: the same ones MainActivity sends.
 */
public final class AnalyticsHolder {
    public static final h_2 params = AnalyticsEvents.defaultParams;

    private AnalyticsHolder() {
    }
}
