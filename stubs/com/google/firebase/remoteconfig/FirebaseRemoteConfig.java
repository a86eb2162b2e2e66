package com.google.firebase.remoteconfig;

import android.content.Context;

import base.context.AppContext;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config: defaults from the XML resource, active values over them.
 * There is no server here: a fetch fails unless a test's own call gave it server values.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> serverValues;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** One instance for each application, as in a process. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null || instance.context != AppContext.getContext()) {
            instance = new FirebaseRemoteConfig(AppContext.getContext());
        }
        return instance;
    }

    /** For tests: the values that the next fetch receives. */
    public void setServerValues(Map<String, String> values) {
        serverValues = values;
    }

    /**
     * Settings are ignored; the real call applies the fetch interval and timeout.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        defaults.putAll(DefaultsXmlParser.getDefaultsFromXml(context, resourceId));
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        if (serverValues == null) {
            return Tasks.forException(new IOException("remote config server unreachable"));
        }
        return activate();
    }

    public Task<Boolean> activate() {
        if (serverValues == null) {
            return Tasks.forResult(false);
        }
        // Merges over earlier active values; the real activate replaces the whole active set and
        // answers false when nothing new was fetched.
        active.putAll(serverValues);
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value != null ? value : "";
    }
}
