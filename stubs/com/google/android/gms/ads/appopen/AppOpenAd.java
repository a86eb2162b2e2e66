package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' app-open ad. There is no ad service here: a load is never
 * filled unless a test's own call to setFillForTest asks for it.
 */
public class AppOpenAd {
    private static boolean fillForTest;
    private FullScreenContentCallback fullScreenContentCallback;

    /** For tests: whether later loads are filled. */
    public static void setFillForTest(boolean fill) {
        fillForTest = fill;
    }

    /**
     * Answers at once on the caller's thread; the real load requests an ad and calls back later.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        if (fillForTest) {
            callback.onAdLoaded(new AppOpenAd());
        } else {
            callback.onAdFailedToLoad(new LoadAdError());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** The ad is shown until the user dismisses it; nothing here dismisses it. */
    public void show(Activity activity) {
        // Only logs; the real show puts the ad on screen.
        Log.i("AppOpenAd", "shown over " + activity.getClass().getSimpleName());
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
