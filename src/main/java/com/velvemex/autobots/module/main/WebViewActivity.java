/*
 * Hosts one web page in an AgentWeb container; the address and an open type come from the intent
 * extras written by start. initView builds the container, wraps its WebView in an
 * H5AdsWebViewClient and loads the page. It also exposes a script interface and wires the back and
 * refresh buttons. onResume styles the navigation bar for the open type and logs a click-valid
 * event once per instance. Leaving through onBackPressed sets RESULT_CODE_PLAY, which MainActivity
 * reads in onActivityResult.
 */
package com.velvemex.autobots.module.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.velvemex.autobots.analytics.Analytics;
import app.device.DeviceIds;
import app.ui.binding.WebViewBinding;
import com.velvemex.autobots.utils.SafeClickListener;
import com.velvemex.autobots.webview.AndroidInterface;
import com.velvemex.autobots.widget.ErrorLayout;
import com.velvemex.retrospeed.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.h5.H5AdsWebViewClient;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.toolkit.base.network.NetworkUtils;

public class WebViewActivity extends BaseActivity {
    /**
     * Result sent back when the page is closed through onBackPressed; MainActivity compares
     * against this value.
     */
    public static final int RESULT_CODE_PLAY = 1002;
    private static final int REQUEST_CODE_PLAY = 1001;
    /**
     * Open types read by onResume: IN and STYLE log an event and use the standard bar, PUSH uses
     * the standard bar with no event, and PALY hides the back image on a different background.
     */
    static final int OPEN_TYPE_IN = 1;
    static final int OPEN_TYPE_STYLE = 2;
    static final int OPEN_TYPE_PUSH = 3;
    static final int OPEN_TYPE_PALY = 4;
    public WebViewBinding binding;
    public AgentWeb agentWeb;
    /**
     * Set at the end of the first onResume, so later resumes of the same instance do not repeat
     * the click-valid event.
     */
    private boolean clickTracked;
    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new page load hides the network error layout and shows the container again.
            binding.webviewContainer.setVisibility(View.VISIBLE);
            binding.errorNetwork.getRoot().setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // After a load error, the error layout replaces the page only when no network is
            // available; with a network the page stays visible.
            binding.webviewContainer.setVisibility(NetworkUtils.isNetworkAvailable() ? View.VISIBLE : View.GONE);
            binding.errorNetwork.getRoot().setVisibility(NetworkUtils.isNetworkAvailable() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    public final WebChromeClient chromeClient = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    public String getUrl() {
        // Returns the "web_html_url" extra written by start; that extra is null when absent.
        return getIntent() != null ? getIntent().getStringExtra("web_html_url") : "";
    }

    public static void start(Activity activity, String url, int openType) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("web_html_url", url);
        intent.putExtra("open_type", openType);
        // Started for a result so that the caller's onActivityResult receives RESULT_CODE_PLAY.
        activity.startActivityForResult(intent, REQUEST_CODE_PLAY);
    }

    // region BaseActivity
    @Override
    public void initData() {

    }

    @Override
    public void initTracking() {

    }

    @Override
    public void initView() {
        // Runs after createContentView, so binding.webviewContainer already exists to hold the
        // AgentWeb view; the page's progress indicator is 4 units high.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webviewContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.webview_progress_background), 4)
                .setWebChromeClient(chromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.error_blank_layout, R.id.error_blank_refresh_button)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new ErrorLayout(this))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开自带的跳转选择提示框
                .interceptUnkownUrl()//拦截Scheme
                .createAgentWeb()
                .ready()
                .get();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MobileAds.registerWebView(agentWeb.getWebCreator().getWebView());
        }

        WebView webView = agentWeb.getWebCreator().getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            H5AdsWebViewClient h5AdsWebViewClient = new H5AdsWebViewClient(this, webView);
            // The ads client forwards to a delegate. On Android O and later that is the client the
            // WebView already holds (read with getWebViewClient, which exists only from O); below
            // O it is this class's webViewClient.
            h5AdsWebViewClient.setDelegateWebViewClient(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? webView.getWebViewClient() : webViewClient);
            webView.setWebViewClient(h5AdsWebViewClient);
        }
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);

        // The page loads only after the client wrapping, so the first load already goes through
        // the ads client.
        agentWeb.getUrlLoader().loadUrl(getUrl());

        if (agentWeb != null) {
            // Page scripts reach AndroidInterface under the name "GameMethod".
            agentWeb.getJsInterfaceHolder().addJavaObject("GameMethod", new AndroidInterface(agentWeb, this));
        }

        binding.navigationBar.setOnLeftClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                onBackPressed();
            }
        });

        binding.errorNetwork.refreshButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Reload is tried only with a network available; otherwise the tap does nothing
                // and the error layout stays.
                if (NetworkUtils.isNetworkAvailable()) {
                    agentWeb.getWebCreator().getWebView().reload();
                }
            }
        });
    }

    @Override
    public View createContentView() {
        binding = WebViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    // endregion BaseActivity

    // region callbacks
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebCreator().getWebView().destroy();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's own history and closes the screen only when nothing is left.
        if (agentWeb.getWebCreator().getWebView().canGoBack()) {
            agentWeb.getWebCreator().getWebView().goBack();
        } else {
            setResult(RESULT_CODE_PLAY);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getIntent() != null) {
            // A missing extra is treated as OPEN_TYPE_IN.
            int openType = getIntent().getIntExtra("open_type", OPEN_TYPE_IN);
            switch (openType) {
                case OPEN_TYPE_IN: {
                    binding.navigationBar.setBackgroundColor(getResources().getColor(R.color.webview_navigation_background));
                    binding.navigationBar.setBackImage(true);
                    Analytics analytics = Analytics.getInstance();
                    Analytics.Event.Builder event = new Analytics.Event.Builder();
                    event.setName("play_click_valid");
                    event.putParam("game_name", getResources().getString(R.string.app_name));
                    event.putParam("androidId", DeviceIds.getAndroidId());
                    event.putParam("network_type", NetworkUtils.getNetworkType());
                    // The event is built on every resume but sent only while clickTracked is still
                    // false.
                    if (!clickTracked) {
                        analytics.track(event.build());
                    }
                    break;
                }
                case OPEN_TYPE_STYLE: {
                    binding.navigationBar.setBackgroundColor(getResources().getColor(R.color.webview_navigation_background));
                    binding.navigationBar.setBackImage(true);
                    Analytics analytics = Analytics.getInstance();
                    Analytics.Event.Builder event = new Analytics.Event.Builder();
                    event.setName("home_list_click_valid");
                    event.putParam("game_name", getResources().getString(R.string.app_name));
                    event.putParam("androidId", DeviceIds.getAndroidId());
                    event.putParam("network_type", NetworkUtils.getNetworkType());
                    if (!clickTracked) {
                        analytics.track(event.build());
                    }
                    break;
                }
                case OPEN_TYPE_PUSH: {
                    binding.navigationBar.setBackImage(true);
                    binding.navigationBar.setBackgroundColor(getResources().getColor(R.color.webview_navigation_background));
                    break;
                }
                case OPEN_TYPE_PALY: {
                    binding.navigationBar.setBackImage(false);
                    binding.navigationBar.setBackgroundColor(getResources().getColor(R.color.webview_navigation_agreement_background));
                    break;
                }
                default:
                    break;
            }
            // Set for every open type, so the tracking guard holds from the first resume on.
            clickTracked = true;
        }

    }
    // endregion
}
