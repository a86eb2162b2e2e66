/*
 * Until something assigns them, the fields stay null and status stays false.
 */
package com.velvemex.autobots.config.bean;

/**
 * Remote switches, parsed from the JSON of remote config key global_switch.
 */
public class GlobalSwitch {
    public Switch mSettingSwitch;
    public Switch mGameCenter;

    public static class Switch {
        public boolean status;
    }
}
