/*
 * Drives launch and home under Robolectric: the splash fills its bar on the clock and hands over
 * to MainActivity, with or without an ad from the stubbed app-open service, and home follows
 * remote switches and logs analytics. Tests start activities through the shared base, move time
 * with idle and read back the next started intent, stub log lines and toasts.
 */
package com.velvemex.autobots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.ui.binding.HomeBinding;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.velvemex.autobots.application.GameApplication;
import com.velvemex.autobots.module.main.MainActivity;
import com.velvemex.autobots.module.main.SplashActivity;
import com.velvemex.autobots.module.main.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LaunchAndHomeTest extends AppTestBase {
    @Test
    public void splashCountsUpThenOpensHome() {
        SplashActivity splash = start(SplashActivity.class, null);
        idle(1200);
        // 30 at 1.2 s pins the splash's pace; a change to its timing or step size must change this
        // value.
        assertEquals(30, splash.binding.progressBar.getProgress());
        idle(3800);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        idle(500);
        assertEquals(View.GONE, splash.binding.progressBar.getVisibility());
    }

    @Test
    public void splashClosedWithinItsDelayOpensNothingLater() {
        // Torn down right after setup, well inside the splash delay; six seconds later no pending
        // hand-over may start anything.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        idle(6000);
        assertNull(nextStarted());
    }

    @Test
    public void splashShowsLoadedAdThenOpensHome() {
        // With fill on, the stub's load answers onAdLoaded at once, so an ad is ready before the
        // splash starts.
        AppOpenAd.setFillForTest(true);
        GameApplication.getAppOpenManager().loadAd();
        start(SplashActivity.class, null);
        idle(5000);
        // The stub logs each show under the AppOpenAd tag; home still opens though the stub never
        // calls the dismiss callback.
        assertEquals("shown over SplashActivity", ShadowLog.getLogsForTag("AppOpenAd").get(0).msg);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeFollowsRemoteSwitchesAndTracks() {
        HomeBinding home = start(MainActivity.class, null).binding;
        assertEquals(View.VISIBLE, home.settingImage.getVisibility());
        assertEquals(View.VISIBLE, home.gameCenterLayout.getVisibility());
        assertEquals(View.GONE, home.notMoreGamesTips.getVisibility());
        // events() gives the analytics stub's lines, formatted as user property name=value and as
        // event name followed by key=value pairs.
        assertTrue(events().contains("user property Channel=GP"));
        assertTrue(events().contains("event app_start"));
        assertTrue(events().stream().anyMatch(event -> event.startsWith("event home_impvalid")));

        serverValues("global_switch", "{\"mSettingSwitch\":{\"status\":false},\"mGameCenter\":{\"status\":false}}");
        home = start(MainActivity.class, null).binding;
        assertEquals(View.GONE, home.settingImage.getVisibility());
        assertEquals(View.GONE, home.gameCenterLayout.getVisibility());
        assertEquals(View.VISIBLE, home.notMoreGamesTips.getVisibility());
    }

    @Test
    public void secondBackWithinTwoSecondsFinishesEveryScreen() {
        MainActivity main = start(MainActivity.class, null);
        SettingActivity setting = start(SettingActivity.class, null);
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        // 1.5 s is inside the two-second window, so this back closes home and the settings screen
        // opened over it.
        idle(1500);
        main.onBackPressed();
        assertTrue(main.isFinishing() && setting.isFinishing());
    }
}
