package ads;

import android.os.Bundle;

import y3.h_2;

/**
 * The parameters sent with every analytics event (none beyond the event's name).
 */
public final class AnalyticsEvents {
    public static final h_2 defaultParams = new h_2(Bundle::new);

    private AnalyticsEvents() {
    }
}
