package ads;

import android.os.Bundle;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The parameters sent with every analytics event (none beyond the event's name).
 */
public final class AnalyticsEvents {
    public static final Lazy defaultParams = LazyKt.lazy(Bundle::new);

    private AnalyticsEvents() {
    }
}
