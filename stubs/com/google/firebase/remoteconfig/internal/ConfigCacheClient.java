/*
 * Stand-in for Firebase Remote Config's internal cache of one set of values (a Google server SDK
 * that cannot be had here). getBlocking() answers the values held, or null while there are none.
 */
package com.google.firebase.remoteconfig.internal;

public class ConfigCacheClient {

    private ConfigContainer container;

    public synchronized ConfigContainer getBlocking() {
        return container;
    }

    public synchronized void put(ConfigContainer container) {
        this.container = container;
    }
}
