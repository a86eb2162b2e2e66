/*
 * Keeps the parsed global switch from RemoteConfig, and reuses it only once it was read from
 * activated remote values.
 */
package app.config.remote;

import androidx.core.util.Pair;

import com.velvemex.autobots.config.bean.GlobalSwitch;

public class GlobalSwitchCache {
    public static Pair<Boolean, GlobalSwitch> cachedSwitch;

    public static void clearCache() {
        cachedSwitch = null;
    }

    public static GlobalSwitch getGlobalSwitch(boolean ignoreActive) {
        // A forced read, an empty cache or a cached flag that is not true all cause a re-read, so
        // default-backed values are read again on every call; the result can be null when parsing
        // failed.
        if (ignoreActive || cachedSwitch == null || cachedSwitch.first == null || !cachedSwitch.first) {
            cachedSwitch = RemoteConfig.getInstance().getValue("global_switch", GlobalSwitch.class);
        }
        return cachedSwitch.second;
    }
}
