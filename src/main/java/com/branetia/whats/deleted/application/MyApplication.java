/*
 * Sets up process-wide state when the app starts. It creates the shared PreferencesStore from the
 * application context, initializes Firebase, and then starts a Remote Config fetch-and-activate.
 */
package com.branetia.whats.deleted.application;

import core.PreferencesStore;

import android.content.Context;

import app.BaseApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class MyApplication extends BaseApplication {

    /**
     * This is null until onCreate assigns it, so code that reads it must run after the application
     * object is created.
     */
    public static PreferencesStore preferencesStore;

    @Override
    // app.BaseApplication, android.app.Application
    public final void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        preferencesStore = new PreferencesStore(applicationContext);
        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // The returned task is not awaited, so startup continues before any fetched config values
        // are active.
        config.fetchAndActivate();
    }
}
