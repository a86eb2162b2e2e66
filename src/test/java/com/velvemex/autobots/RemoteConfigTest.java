/*
 * Follows remote config from the defaults resource through fetch and activation to the parsed
 * GlobalSwitch, checks the switch cache and the parse fallback, and checks that the gadid lookup
 * falls back to the UUID and stores it.
 */
package com.velvemex.autobots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.config.remote.GlobalSwitchCache;
import app.config.remote.GlobalSwitchProvider;
import app.config.remote.RemoteConfig;
import app.device.DeviceIds;
import app.storage.SharedPrefs;

import com.velvemex.autobots.config.bean.GlobalSwitch;

import org.junit.Test;

public class RemoteConfigTest extends AppTestBase {
    @Test
    public void defaultsServeUntilAFetchActivatesServerValues() {
        RemoteConfig config = RemoteConfig.getInstance();
        assertTrue(config.getRawValue("global_switch").second.contains("mSettingSwitch"));
        // A key with neither a default nor a server value reads as the empty string.
        assertEquals("", config.getRawValue("missing_key").second);
        // idle(0) runs what is queued; with no server values the stub's fetch fails, so nothing is
        // activated.
        idle(0);
        assertFalse(config.activated);
        assertTrue(GlobalSwitchProvider.getOrDefault().mGameCenter.status);

        serverValues("global_switch", "{\"mGameCenter\":{\"status\":false}}");
        config.fetch();
        idle(0);
        assertTrue(config.activated);
        assertTrue(config.getRawValue("global_switch").first);
        assertFalse(GlobalSwitchProvider.getOrDefault().mGameCenter.status);
    }

    @Test
    public void switchCacheReparsesUnlessActivated() {
        GlobalSwitch first = GlobalSwitchCache.getGlobalSwitch(false);
        assertNotSame(first, GlobalSwitchCache.getGlobalSwitch(false));
        serverValues("global_switch", "{}");
        // This relies on serverValues activating the values, since the cache keeps one object only
        // once activated.
        GlobalSwitch activated = GlobalSwitchCache.getGlobalSwitch(false);
        assertSame(activated, GlobalSwitchCache.getGlobalSwitch(false));
    }

    @Test
    public void unparsableSwitchGivesTheDefaultSwitch() {
        serverValues("global_switch", "not json");
        GlobalSwitch fallback = GlobalSwitchProvider.getOrDefault();
        // The fallback has null members, unlike the defaults resource, whose mGameCenter status
        // reads true above.
        assertNull(fallback.mSettingSwitch);
        assertNull(fallback.mGameCenter);
    }

    @Test
    public void gadidKeepsTheLookedUpId() {
        // Both caches are cleared so the lookup really runs rather than returning an earlier
        // test's id.
        DeviceIds.gadidCache = null;
        DeviceIds.uuidCache = null;
        // On the main thread the advertising id lookup throws, so the lookup gives the UUID.
        String gadid = DeviceIds.getGadid();
        assertEquals(DeviceIds.getUuid(), gadid);
        assertEquals(gadid, SharedPrefs.getString("gadid", ""));
    }
}
