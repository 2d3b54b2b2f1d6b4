/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, a Google
 * server SDK that cannot be had here). The app logs its events through the SDK's internal field
 * `a` and its method n(origin, name, params, flag); here each event is written to the log and
 * sent nowhere.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public final EventLogger a = new EventLogger();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** The SDK-internal event sink the app calls as `a.n(...)`. */
    public static final class EventLogger {

        public void n(String origin, String name, Bundle params, boolean fromApp) {
            Log.i("FirebaseAnalytics", "Event " + name + " " + params);
        }
    }
}
