/*
 * Stand-in for Firebase Remote Config's internal getter handler (a Google server SDK that cannot be
 * had here), with the fields MainActivity reads: the listeners told when an activated value is
 * read, the executor they run on, the activated values (always empty: nothing is fetched) and the
 * defaults set through FirebaseRemoteConfig.setDefaultsAsync.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ConfigGetParameterHandler {

    public final HashSet<BiConsumer<String, ConfigContainer>> listeners = new HashSet<>();

    public final Executor executor = Executors.newSingleThreadExecutor();

    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();

    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
}
