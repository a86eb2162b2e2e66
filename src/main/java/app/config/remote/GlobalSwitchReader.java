/*
 * Reads the global switch through GlobalSwitchCache without forcing a refresh.
 */
package app.config.remote;

import com.velvemex.autobots.config.bean.GlobalSwitch;

public class GlobalSwitchReader {
    public static GlobalSwitch read() {
        return GlobalSwitchCache.getGlobalSwitch(false);
    }
}
