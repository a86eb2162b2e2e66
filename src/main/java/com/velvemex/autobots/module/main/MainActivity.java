/*
 * Runs the home screen: it sets the game and game-center links, routes deep links to a web page or
 * custom tab, and logs analytics events. initData subscribes to the view model's link data, and
 * initTracking then calls fetchLinks, so applyLinkConfig runs whenever links arrive and updates
 * playUrl and gameCenterUrl. handleIntent runs from initView and onNewIntent, asks parseTargetUrl
 * for a target, and passes it to openPushUrl. That method opens either a custom tab or
 * WebViewActivity. WebViewActivity is started for a result, so onActivityResult can show an
 * app-open ad when the user backs out of it.
 */
package com.velvemex.autobots.module.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;

import com.velvemex.autobots.ad.splash.AppOpenManager;
import com.velvemex.autobots.analytics.Analytics;
import com.velvemex.autobots.application.GameApplication;
import com.velvemex.autobots.common.data.BaseAnalytics;
import app.device.DeviceIds;
import app.config.remote.GlobalSwitchProvider;
import com.velvemex.autobots.core.activity.ActivityStack;
import com.velvemex.autobots.core.home.viewmodel.MainViewModel;
import app.config.remote.RemoteConfig;
import app.ui.binding.HomeBinding;
import com.velvemex.autobots.dialog.MenuDialog;
import com.velvemex.autobots.module.main.data.HtmlLinkBean;
import com.velvemex.autobots.module.main.setting.SettingActivity;
import com.velvemex.autobots.utils.ChannelUtils;
import com.velvemex.autobots.utils.SafeClickListener;
import com.velvemex.autobots.utils.ToastUtils;
import com.velvemex.autobots.utils.UnzipGamesUtils;
import com.velvemex.autobots.utils.UrlUtils;
import com.velvemex.autobots.utils.browser.CustomTabHelper;
import com.velvemex.retrospeed.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scooper.alive.work.core.DispatchFlagWorker;
import base.context.AppContext;
import com.toolkit.base.log.LogUtils;
import com.toolkit.base.network.NetworkUtils;
import com.toolkit.core.startup.InitUtils;
import com.toolkit.rx.scheduler.SchedulerProvider;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity{

    public HomeBinding binding;
    /**
     * Time in milliseconds of the last back press that did not exit; zero means none yet, so the
     * first press only shows a toast.
     */
    public long lastBackPressTime = 0;
    public MenuDialog menuDialog;
    /**
     * Default game link, used until applyLinkConfig or a downloaded local game replaces it; it is
     * also the final fallback in parseTargetUrl.
     */
    public String playUrl = "https://www.game.example/fish/retro-speed.html?web=true";
    public String gameCenterUrl = "https://www.center.example/";
    public MainViewModel viewModel;


    /**
     * Only non-empty links from the bean replace the current ones, so a partial config keeps the
     * defaults for the missing fields. The game archive is downloaded on the io scheduler only
     * when isDownloaded reports it absent, and the result is just logged.
     */
    private void applyLinkConfig(HtmlLinkBean bean) {
        if (!TextUtils.isEmpty(bean.playLink)) {
            playUrl = bean.playLink;
        }
        if (!TextUtils.isEmpty(bean.gameCenterLink)) {
            gameCenterUrl = bean.gameCenterLink;
        }
        if (!UnzipGamesUtils.isDownloaded(bean.zip)) {
            UnzipGamesUtils.downloadGame(bean.zip, bean.md5).subscribeOn(SchedulerProvider.io()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean result) throws Exception {
                    LogUtils.i(UnzipGamesUtils.TAG, "UnzipGamesUtils.downloadGame:" + result);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        }
    }

    /**
     * True only for an http or https scheme, compared without case; a string with no scheme gives
     * a null scheme and fails both checks.
     */
    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Callback given to CustomTabHelper; when invoked, it reopens the same address inside
     * WebViewActivity as a push page.
     */
    private void onCustomTabResult(Activity activity, Uri uri) {
       openPushUrl(uri.toString(), false);
    }

    // region BaseActivity
    @Override
    public void initView() {
        setClickListeners();
        handleIntent(getIntent());
    }

    @Override
    public void initData() {
        // The view model must exist here because initTracking, which runs next, calls fetchLinks
        // on it.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Each link emission goes to applyLinkConfig, so the play and game-center links can change
        // after the screen is shown.
        viewModel.getLinks().observe(this, linkBean -> {
            applyLinkConfig(linkBean);
        });
    }

    @Override
    public void initTracking() {
        // Analytics
        FirebaseAnalytics.getInstance(this).setUserProperty("Channel", ChannelUtils.getChannel());

        // The flag value is passed through to DispatchFlagWorker as it stands; onBackPressed
        // passes a different value on exit.
        DispatchFlagWorker.l(this, 8192);

        // Saves the session start time in BaseAnalytics for later analytics use.
        BaseAnalytics.startTime = System.currentTimeMillis();

        Analytics analytics = Analytics.getInstance();
        Analytics.Event.Builder event = new Analytics.Event.Builder();
        event.setName("app_start");
        analytics.track(event.build());

        InitUtils.init();

        // Runs after the observer from initData is registered, so the fetched links reach
        // applyLinkConfig.
        viewModel.fetchLinks();
    }

    @Override
    public View createContentView() {
        binding = HomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    // endregion BaseActivity

    // region init
    public final Pair<String, Boolean> parseTargetUrl(Intent intent) {
        String gameUrl = "";
        boolean isOutside = false;

        if (intent != null && intent.getData() != null) {
            gameUrl = intent.getData().getQueryParameter("url");
            isOutside = intent.getData().getBooleanQueryParameter("web", false);

            // Only links tagged source=push log app_click, and they carry the link's JobId.
            boolean isPush = TextUtils.equals(intent.getData().getQueryParameter("source"), "push");
            if (isPush) {
                Analytics analytics = Analytics.getInstance();
                Analytics.Event.Builder event = new Analytics.Event.Builder();
                event.setName("app_click");
                event.putParam("JobId", intent.getData().getQueryParameter("JobId"));
                analytics.track(event.build());
            }

            // A url parameter that is missing, empty or not http(s) is discarded, and control
            // falls through to the remote config fallback.
            if (!TextUtils.isEmpty(gameUrl) && isWebUrl(gameUrl)) {
                return new Pair<>(gameUrl, !isOutside);
            }
            gameUrl = "";
        }

        // Fallback: the "url" field of the remote main_url JSON. If that JSON cannot be parsed,
        // the error is printed and gameUrl stays empty.
        Pair<Boolean, String> target = RemoteConfig.getInstance().getValue("main_url", String.class);
        if (null != target.second) {
            try {
                JSONObject jsonObject = new JSONObject(target.second);
                gameUrl = jsonObject.optString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Last fallback is playUrl. The flag still reflects any "web" value read from the link, or
        // true when no link data was present.
        if (TextUtils.isEmpty(gameUrl)) {
            gameUrl = playUrl;
        }
        return new Pair<>(gameUrl, !isOutside);
    }
    // endregion init

    // region UI


    public final void setClickListeners() {
        // SafeClickListener wraps every button here, so taps go through onSafeClick instead of
        // onClick.
        binding.settingImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });

        binding.shareImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                showMenu();
            }
        });

        binding.playButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                StringBuilder url = new StringBuilder();

                String playUrl = MainActivity.this.playUrl;

                File gameDir = UnzipGamesUtils.getGameDir();
                if (gameDir != null && gameDir.exists() && gameDir.isDirectory()) {
                    File htmlFile = new File(gameDir, "index.html");
                    if (htmlFile.exists() && htmlFile.isFile()) {
                        playUrl = "file://" + htmlFile.getAbsolutePath();
                    }
                }

                // The tracking parameter is joined with "&" when a query already exists and with
                // "?" otherwise. For example, "a.html?web=true" becomes
                // "a.html?web=true&utm_source=…".
                if (playUrl.contains("?")) {
                    url.append(playUrl).append("&utm_source=").append("com.velvemex.retrospeed");
                } else {
                    url.append(playUrl).append("?utm_source=").append("com.velvemex.retrospeed");
                }
                // Opens with OPEN_TYPE_IN, so WebViewActivity logs play_click_valid on its first
                // resume.
                WebViewActivity.start(MainActivity.this, url.toString(), WebViewActivity.OPEN_TYPE_IN);

                Analytics analytics = Analytics.getInstance();
                Analytics.Event.Builder event = new Analytics.Event.Builder();
                event.setName("play_click");
                event.putParam("game_name", getResources().getString(R.string.app_name));
                event.putParam("androidId", DeviceIds.getAndroidId());
                event.putParam("network_type", NetworkUtils.getNetworkType());
                analytics.track(event.build());



            }
        });

        binding.gameCenterLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                StringBuilder url = new StringBuilder();
                if (gameCenterUrl.contains("?")) {
                    url.append(gameCenterUrl).append("&utm_source=").append("com.velvemex.retrospeed");
                } else {
                    url.append(gameCenterUrl).append("?utm_source=").append("com.velvemex.retrospeed");
                }

                // The "web" parameter of the game-center link chooses the screen: true opens
                // WebViewActivity styled as a list page, anything else opens a custom tab.
                boolean useWebStyle = Uri.parse(url.toString()).getBooleanQueryParameter("web", false);
                if (useWebStyle) {
                    WebViewActivity.start(MainActivity.this, url.toString(), WebViewActivity.OPEN_TYPE_STYLE);
                } else {
                    openInCustomTab(url.toString());
                }

                Analytics analytics = Analytics.getInstance();
                Analytics.Event.Builder event = new Analytics.Event.Builder();
                event.setName("home_list_click");
                event.putParam("game_name", getResources().getString(R.string.app_name));
                event.putParam("androidId", DeviceIds.getAndroidId());
                event.putParam("network_type", NetworkUtils.getNetworkType());
                analytics.track(event.build());
            }
        });
    }

    /**
     * Logs push_click on every call, including the custom-tab fallback in onCustomTabResult, and
     * then opens the address the way useCustomTab selects.
     */
    public final void openPushUrl(String url, boolean useCustomTab) {
        Analytics analytics = Analytics.getInstance();
        Analytics.Event.Builder event = new Analytics.Event.Builder();
        event.setName("push_click");
        event.putParam("packageName", "com.velvemex.retrospeed");
        event.putParam("versionName", "V1.0.20.GP");
        event.putParam("androidId", DeviceIds.getAndroidId());
        event.putParam("network_type", NetworkUtils.getNetworkType());
        analytics.track(event.build());

        if (useCustomTab) {
            openInCustomTab(url);
        } else {
            WebViewActivity.start(MainActivity.this, url, WebViewActivity.OPEN_TYPE_PUSH);
        }

    }
    // endregion UI


    // region functional
    public final void openInCustomTab(String url) {
        // Addresses that fail UrlUtils.isValidUrl are dropped silently, with no tab and no
        // fallback.
        if (UrlUtils.isValidUrl(url)) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(Color.WHITE);
            builder.setShowTitle(true);
            builder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.custom_tab_back_ic));

            // The toolbar is white with the page title shown and a custom back icon; the lambda
            // sends control back through onCustomTabResult.
            CustomTabHelper.open(this, builder.build(), Uri.parse(url), (activity, uri) ->  onCustomTabResult(activity, uri));
        }
    }

    /**
     * Does nothing unless the intent carries data, so a plain launcher start never opens a page.
     */
    public final void handleIntent(Intent intent) {
        if (intent != null && intent.getData() != null) {
            // Starts a remote config fetch. parseTargetUrl, which follows at once, reads whatever
            // main_url value is available at that moment.
            RemoteConfig.getInstance().fetch();

            Pair<String, Boolean> targetUrl = parseTargetUrl(intent);
            // A null flag is treated as false, which opens WebViewActivity.
            openPushUrl(targetUrl.first, null == targetUrl.second ? false : targetUrl.second);
        }
    }

    public final void showMenu() {
        // Dismisses a dialog that is still showing before making a new one, so at most one menu
        // dialog is on screen; the new one gets the current playUrl.
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.dismiss();
        }

        menuDialog = new MenuDialog(this, playUrl);
        menuDialog.show();
    }
    // endregion functional

    // region jumps
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WebViewActivity returns RESULT_CODE_PLAY when it finishes through its back handling;
        // that return is when the app-open ad is offered, if a manager exists.
        if (resultCode == WebViewActivity.RESULT_CODE_PLAY) {
            AppOpenManager appOpenManager = GameApplication.getAppOpenManager();
            if (null != appOpenManager) {
                appOpenManager.showAdIfAvailable();
            }
        }
    }
    // endregion jumps

    // region callbacks
    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the app. For example, presses at t=0 and t=1500 exit,
        // but a second press at t=2500 only resets the timestamp and shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            ActivityStack.getInstance().exitApp();
            DispatchFlagWorker.l(this, 16384);
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.show(MainActivity.this, R.string.press_again_exit);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create a WebView early so the WebView provider gets initialized
        try {
            // The WebView is created with the application context and not kept; any Throwable is
            // printed so that a failure does not stop the screen from starting.
            new WebView(AppContext.getContext());
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new deep link delivered to the running activity goes through the same routing as the
        // launch intent.
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is re-read from GlobalSwitchProvider on every resume; a missing switch object
        // counts as off and hides the view.
        binding.settingImage.setVisibility(GlobalSwitchProvider.getOrDefault().mSettingSwitch != null && GlobalSwitchProvider.getOrDefault().mSettingSwitch.status ? View.VISIBLE : View.GONE);
         binding.gameCenterLayout.setVisibility(GlobalSwitchProvider.getOrDefault().mGameCenter != null && GlobalSwitchProvider.getOrDefault().mGameCenter.status ? View.VISIBLE : View.GONE);
        // The "no more games" tip is the exact inverse of the game-center entry: one of them is
        // always visible.
        binding.notMoreGamesTips.setVisibility(GlobalSwitchProvider.getOrDefault().mGameCenter != null && GlobalSwitchProvider.getOrDefault().mGameCenter.status ? View.GONE : View.VISIBLE);

        Analytics analytics = Analytics.getInstance();
        Analytics.Event.Builder event = new Analytics.Event.Builder();
        event.setName("home_impvalid");
        event.putParam("game_name", getResources().getString(R.string.app_name));
        event.putParam("androidId", DeviceIds.getAndroidId());
        event.putParam("network_type", NetworkUtils.getNetworkType());
        analytics.track(event.build());
    }
    // endregion callbacks
}
