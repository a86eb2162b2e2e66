/*
 * Wraps a Firebase Remote Config client as a lazily created singleton and hands out values parsed
 * from JSON. The constructor applies settings and defaults asynchronously and then starts a
 * fetch-and-activate. The completion callbacks set the defaultsSet and activated flags. Until
 * either flag is set, getRawValue answers from a map parsed from the same defaults XML, so reads
 * work from the first call. The first element of each returned pair tells whether the value came
 * after activation, and GlobalSwitchCache uses it to decide whether to keep the value.
 */
package app.config.remote;

import androidx.core.util.Pair;

import base.context.AppContext;

import com.velvemex.retrospeed.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

import java.util.Map;

import util.json.JsonUtils;

/**
 * @Description: 远程配置获取
 */
public class RemoteConfig {

    public static volatile RemoteConfig instance;

    public final FirebaseRemoteConfig configClient;

    public boolean defaultsSet;

    public boolean activated;

    public final Map<String, String> defaultValues;

    public RemoteConfig() {
        configClient = FirebaseRemoteConfig.getInstance();

        // Fetched values stay fresh for 3600 seconds, so a fetch within an hour of the last one
        // does not go back to the server.
        configClient.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build());

        // Parsed synchronously so getRawValue has defaults before the asynchronous
        // setDefaultsAsync call completes.
        defaultValues = DefaultsXmlParser.getDefaultsFromXml(AppContext.getContext(), R.xml.remote_config_defaults);

        configClient.setDefaultsAsync(R.xml.remote_config_defaults)
                .addOnCompleteListener(this::onDefaultsSet);

        fetch();
    }

    public static RemoteConfig getInstance() {
        if (instance == null) {
            // Double-checked locking on the volatile field means only one instance is constructed
            // when several threads race here.
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    private void onDefaultsSet(Task task) {
        if (task.isSuccessful()) {
            defaultsSet = true;
        }
    }

    public void fetch() {
        configClient.fetchAndActivate().addOnCompleteListener(this::onActivated);
    }

    private void onActivated(Task task) {
        if (task.isSuccessful()) {
            this.activated = true;
            // Drops the cached global switch so the next read picks up the activated value, which
            // is now flagged true.
            GlobalSwitchCache.clearCache();
        }
    }

    public <T> Pair<Boolean, T> getValue(String key, Class<T> clazz) {
        Pair<Boolean, String> tuple = getRawValue(key);
        try {
            T value = JsonUtils.parseObject(tuple.second, clazz);
            return new Pair<>(tuple.first, value);
        } catch (Exception e) {
            // Any exception from parsing yields (false, null); the activate request is issued
            // without waiting for its result.
            configClient.activate();
            return new Pair<>(false, null);
        }
    }

    public final Pair<Boolean, String> getRawValue(String key) {
        // Once the client has defaults or activated values it is asked directly. The flag reports
        // activation only, so reads backed by defaults come back false.
        if (defaultsSet || activated) {

            return new Pair<>(activated, configClient.getString(key));
        } else {
            String defaultVal = defaultValues.get(key);
            // A key absent from the defaults XML gives an empty string rather than null.
            return new Pair<>(false, defaultVal != null ? defaultVal : "");
        }
    }

}
