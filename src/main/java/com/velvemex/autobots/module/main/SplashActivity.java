/*
 * Shows a splash screen with an animated progress bar and then moves to MainActivity by whichever
 * path fires first. Path one is a timer that runs 5000 ms after createTimer emits: it tries to
 * show an app-open ad, or opens the main screen if none is shown or the timer fails. Path two is
 * this activity acting as the AppOpenManager's PageLoadCallback, which opens the main screen when
 * loading starts or finishes. Both subscriptions live in one CompositeDisposable, and onDestroy
 * disposes it and detaches the callback.
 */
package com.velvemex.autobots.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callback.PageLoadCallback;
import com.velvemex.autobots.ad.splash.AppOpenManager;
import com.velvemex.autobots.application.GameApplication;
import app.ui.binding.SplashBinding;
import com.velvemex.autobots.utils.UnzipGamesUtils;
import com.toolkit.rx.scheduler.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity implements PageLoadCallback {

    public SplashBinding binding;
    public AppOpenManager appOpenManager;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Called through the AppOpenManager callback registered in onCreate.
     */
    @Override
    public void onLoadStart() {
        startMainActivity();
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onLoadFinish() {
        startMainActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("AppOpenManager", "splash.onCreate");
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The timer starts before the callback is attached, but it cannot fire until its 5000 ms
        // delay has passed.
        startDelayedNavigation();

        startProgressAnimation();

        // Attach callback
        appOpenManager = GameApplication.getAppOpenManager();
        if (null != appOpenManager) {
            appOpenManager.setCallback(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (null != appOpenManager) {
            appOpenManager.setCallback(null);
        }
    }

    public final void startProgressAnimation() {
        // Emits the values 1 to 11, the first at once and then one every 550 ms, so the last
        // arrives about 5500 ms in.
        Observable.intervalRange(1, 11, 0, 550, TimeUnit.MILLISECONDS)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Long value) {
                // Each value times ten becomes the progress: 1 gives 10, 11 gives 110.
                binding.progressBar.setProgress((int) (value * 10));
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    public final void startDelayedNavigation() {
        // The subscription joins disposables, so leaving the screen early cancels the pending
        // navigation.
        disposables.add(UnzipGamesUtils.createTimer().delay(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object item) throws Exception {
                AppOpenManager appOpenManager = GameApplication.getAppOpenManager();
                // A missing manager, or one that reports no ad shown, leads straight to the main
                // screen; when an ad is shown, navigation is left to the PageLoadCallback methods.
                boolean isOK = (appOpenManager != null) && appOpenManager.showAdIfAvailable();
                if (!isOK) {
                    startMainActivity();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                startMainActivity();
            }
        }));
    }

    public final void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
