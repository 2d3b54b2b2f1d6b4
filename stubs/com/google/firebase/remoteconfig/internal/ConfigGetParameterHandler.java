/*
 * Stand-in for Firebase Remote Config's internal getter handler (a Google server SDK that cannot be
 * had here), with the fields MainActivity reads: `a` the listeners told when an activated value is
 * read, `b` the executor they run on, `c` the activated values (always empty: nothing is fetched)
 * and `d` the defaults set through FirebaseRemoteConfig.setDefaultsAsync.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ConfigGetParameterHandler {

    public final HashSet<BiConsumer<String, ConfigContainer>> a = new HashSet<>();

    public final Executor b = Executors.newSingleThreadExecutor();

    public final ConfigCacheClient c = new ConfigCacheClient();

    public final ConfigCacheClient d = new ConfigCacheClient();
}
