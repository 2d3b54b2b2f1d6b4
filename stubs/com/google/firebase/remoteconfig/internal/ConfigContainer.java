/*
 * Stand-in for Firebase Remote Config's internal snapshot of values (a Google server SDK that
 * cannot be had here); configsJson holds the values by key.
 */
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class ConfigContainer {

    public final JSONObject configsJson;

    public ConfigContainer(JSONObject values) {
        this.configsJson = values;
    }
}
