/*
 * Keeps at most one loaded app-open ad, tracks the latest created, started or resumed activity
 * through lifecycle callbacks, and shows the ad over it on request. The constructor registers
 * those callbacks, initialises the ads SDK and starts the first load. Later loads start when a
 * show ends or fails, or when a show is asked for with nothing ready. isLoadingAd and appOpenAd
 * together keep a second load from starting while one is running or an ad is held. The callback
 * hears start, finish or error as the ad shows, is dismissed or fails to show.
 */
package com.velvemex.autobots.ad.splash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.ui.callback.PageLoadCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads the app-open ad and shows it over the activity in front.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * The ad unit that every load requests.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";
    private final Application application;
    private AppOpenAd appOpenAd;
    private boolean isLoadingAd;
    /**
     * Null once the tracked activity is destroyed; showAdIfAvailable then returns false.
     */
    private Activity currentActivity;
    /**
     * May be null; every use checks it first.
     */
    private PageLoadCallback callback;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(application);
        loadAd();
    }

    public void setCallback(PageLoadCallback callback) {
        this.callback = callback;
    }

    public void loadAd() {
        // Returning here keeps repeated calls from stacking requests while one is in flight or an
        // ad is already waiting.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        isLoadingAd = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // The flag is cleared but no retry starts here; the next loadAd or
                        // showAdIfAvailable call tries again.
                        isLoadingAd = false;
                    }
                });
    }

    /**
     * Shows a loaded ad and returns true; else starts a load and returns false.
     */
    public boolean showAdIfAvailable() {
        if (appOpenAd == null || currentActivity == null) {
            loadAd();
            return false;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (callback != null) {
                    callback.onLoadStart();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // The ad is dropped before loadAd runs, or loadAd's held-ad check would block the
                // next load.
                appOpenAd = null;
                if (callback != null) {
                    callback.onLoadFinish();
                }
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                // Handled like dismissal, with drop and reload, but the callback hears an error
                // instead of a finish.
                appOpenAd = null;
                if (callback != null) {
                    callback.onLoadError();
                }
                loadAd();
            }
        });
        appOpenAd.show(currentActivity);
        return true;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the destroyed activity is the tracked one, so an older activity ending
        // after a newer one started leaves the newer one tracked.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
