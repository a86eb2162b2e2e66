/*
 * Covers how links leave home: game center, push and new-intent links open WebViewActivity or a
 * Custom Tab, and the web screen loads its URL, exposes the GameMethod bridge, shows an error view
 * offline and on return lets home show an app-open ad. Installed apps, connectivity and WebView
 * callbacks are faked through Robolectric shadows.
 */
package com.velvemex.autobots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.velvemex.autobots.application.GameApplication;
import com.velvemex.autobots.module.main.MainActivity;
import com.velvemex.autobots.module.main.WebViewActivity;
import com.velvemex.autobots.webview.AndroidInterface;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

public class WebAndLinksTest extends AppTestBase {
    /**
     * Open types as WebViewActivity's intent carries them: 2 for game center pages opened
     * web-style, 3 for links passed on from push or new intents; about pages use 4.
     */
    private static final int OPEN_TYPE_STYLE = 2;
    private static final int OPEN_TYPE_PUSH = 3;

    /**
     * Fails unless the next started intent targets WebViewActivity with this url and open type; a
     * missing open_type reads as 0 and fails.
     */
    private void assertWebView(String url, int openType) {
        Intent intent = nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("web_html_url"));
        assertEquals(openType, intent.getIntExtra("open_type", 0));
    }

    @Test
    public void gameCenterOpensWebStyleOrCustomTabOrFallsBackToWebView() {
        MainActivity main = start(MainActivity.class, null);
        main.gameCenterUrl = "https://www.center.example/list?web=true";
        main.binding.gameCenterLayout.performClick();
        // web=true sends the page web-style, with utm_source set to the application id appended
        // after the existing query by &.
        assertWebView("https://www.center.example/list?web=true&utm_source=com.velvemex.retrospeed", OPEN_TYPE_STYLE);

        // No browser offers a Custom Tabs service yet, so openInCustomTab falls back to
        // WebViewActivity with the push open type and the URL unchanged.
        main.openInCustomTab("https://www.center.example/?utm_source=x");
        assertWebView("https://www.center.example/?utm_source=x", OPEN_TYPE_PUSH);

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        // A browser handling http views that also answers the Custom Tabs service action is what
        // lets openInCustomTab send the URL straight to it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
        ResolveInfo tabs = new ResolveInfo();
        tabs.serviceInfo = new ServiceInfo();
        tabs.serviceInfo.packageName = "org.example.browser";
        tabs.serviceInfo.name = "org.example.browser.Tabs";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.support.customtabs.action.CustomTabsService").setPackage("org.example.browser"), tabs);
        main.openInCustomTab("https://www.center.example/?utm_source=x");
        Intent tab = nextStarted();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("org.example.browser", tab.getPackage());
        assertEquals("https://www.center.example/?utm_source=x", tab.getDataString());
    }

    @Test
    public void pushLinkOpensItsUrlAndIsTracked() {
        Intent push = new Intent(app, MainActivity.class)
                .setData(Uri.parse("rs://open?url=https%3A%2F%2Fx.example%2Fg&web=true&source=push&JobId=7"));
        start(MainActivity.class, push);
        assertWebView("https://x.example/g", OPEN_TYPE_PUSH);
        assertTrue(events().contains("event app_click JobId=7"));
        assertTrue(events().stream().anyMatch(event -> event.startsWith("event push_click ")));
    }

    @Test
    public void newLinkWithoutWebUrlFallsBackToPlayUrlThenRemoteMainUrl() {
        MainActivity main = start(MainActivity.class, null);
        // An ftp url counts as no web URL, so the fallback opens: playUrl while main_url has no
        // server value.
        main.onNewIntent(new Intent().setData(Uri.parse("rs://open?url=ftp%3A%2F%2Fa")));
        assertWebView(main.playUrl, OPEN_TYPE_PUSH);

        // Once main_url is set remotely, its url field takes over from playUrl.
        serverValues("main_url", "{\"url\":\"https://main.example/\"}");
        main.onNewIntent(new Intent().setData(Uri.parse("rs://open?url=ftp%3A%2F%2Fa")));
        assertWebView("https://main.example/", OPEN_TYPE_PUSH);
    }

    @Test
    public void webPageLoadsWithGameMethodAndBackReturnsForAnAd() {
        MainActivity main = start(MainActivity.class, null);
        main.binding.playButton.performClick();
        Intent play = nextStarted();
        WebViewActivity web = start(WebViewActivity.class, play);
        ShadowWebView page = shadowOf((WebView) web.agentWeb.getWebCreator().getWebView());
        assertEquals(play.getStringExtra("web_html_url"), page.getLastLoadedUrl());
        assertTrue(page.getJavascriptInterface("GameMethod") instanceof AndroidInterface);
        assertEquals(View.VISIBLE, web.binding.navigationBar.getChildAt(0).getVisibility());

        web.binding.errorNetwork.refreshButton.performClick();
        assertEquals(1, page.getReloadInvocations());

        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The proxy answers false to every method, so isForMainFrame is false; with no active
        // network even this sub-frame error swaps the page for the error view.
        WebResourceRequest subframe = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> false);
        page.getWebViewClient().onReceivedError(web.agentWeb.getWebCreator().getWebView(), subframe, new WebResourceError() {
            public int getErrorCode() {
                return -2;
            }

            public CharSequence getDescription() {
                return "offline";
            }
        });
        assertEquals(View.VISIBLE, web.binding.errorNetwork.getRoot().getVisibility());
        assertEquals(View.GONE, web.binding.webviewContainer.getVisibility());

        // While the page can go back, the navigation back control steps back in the page instead
        // of closing the screen.
        page.setCanGoBack(true);
        web.binding.navigationBar.getChildAt(0).performClick();
        assertTrue(!web.isFinishing());
        page.setCanGoBack(false);
        web.onBackPressed();
        assertTrue(web.isFinishing());

        AppOpenAd.setFillForTest(true);
        GameApplication.getAppOpenManager().loadAd();
        // Hands the closed web screen's result code to home for the play intent; with an ad
        // filled, that return shows exactly one app-open ad.
        shadowOf(main).receiveResult(play, shadowOf(web).getResultCode(), null);
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenAd").size());
    }
}
