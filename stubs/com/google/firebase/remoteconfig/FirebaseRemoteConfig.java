/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, a
 * Google server SDK that cannot be had here). There is no server: fetchAndActivate fetches nothing
 * and the activated values stay empty, so the only values are the defaults set locally through
 * setDefaultsAsync. MainActivity reads them through the SDK's internal getter handler.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import org.json.JSONObject;

import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    public final ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Nothing is fetched, so nothing is activated: the task completes with false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** Replaces the default values, which answer every key the activated values lack. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        getHandler.defaultConfigsCache.put(new ConfigContainer(new JSONObject(defaults)));
        return Tasks.forResult(null);
    }
}
