/*
 * Returns the global switch from GlobalSwitchReader, or a newly constructed GlobalSwitch when that
 * read yields null.
 */
package app.config.remote;

import com.velvemex.autobots.config.bean.GlobalSwitch;

public class GlobalSwitchProvider {
    public static GlobalSwitch getOrDefault() {
        GlobalSwitch gs = GlobalSwitchReader.read();
        if (gs == null) {
            gs = new GlobalSwitch();
        }
        return gs;
    }
}
