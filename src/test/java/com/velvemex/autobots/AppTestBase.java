/*
 * Before each test it also clears remote config statics. After each test it removes the Rx hooks,
 * resets the ad fill switch and finishes leftover activities. Helpers start activities, read
 * queued start intents, feed remote config values and collect analytics log messages, while idle
 * drives time.
 */
package com.velvemex.autobots;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import app.config.remote.GlobalSwitchCache;
import app.config.remote.RemoteConfig;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velvemex.autobots.core.activity.ActivityStack;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the app under Robolectric with RxJava's timers on Robolectric's clock (the main looper)
 * and io work in the calling thread, so that a test moves time itself.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void useRobolectricClock() {
        // trampoline runs each io task in the thread that schedules it, so io work is done before
        // that call returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Timers and intervals default to computation, so they land on the main looper and fire
        // only when idle advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new LooperClockScheduler());
        // Both are statics that would otherwise carry one test's state into the next in the same
        // JVM.
        RemoteConfig.instance = null;
        GlobalSwitchCache.clearCache();
    }

    @After
    public void resetStatics() {
        RxJavaPlugins.reset();
        AppOpenAd.setFillForTest(false);
        // Empties the shared list so no activity leaks into the next test.
        ActivityStack.getInstance().exitApp();
    }

    /** RxAndroid's main-thread scheduler, telling time by Robolectric's clock as its Handler does. */
    private static final class LooperClockScheduler extends Scheduler {
        private final Scheduler main = AndroidSchedulers.mainThread();

        @Override
        public long now(TimeUnit unit) {
            // uptimeMillis follows Robolectric's paused clock, the Handler's own timebase;
            // Scheduler's default now reads wall-clock time instead.
            return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public Worker createWorker() {
            Worker worker = main.createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    // Delays go to the main-thread worker, which posts to the main Handler with
                    // that delay.
                    return worker.schedule(run, delay, unit);
                }

                @Override
                public long now(TimeUnit unit) {
                    return LooperClockScheduler.this.now(unit);
                }

                @Override
                public void dispose() {
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }

    protected static void idle(long millis) {
        // Advances the paused clock by millis and runs every task due by then; 0 runs only the
        // tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    protected Intent nextStarted() {
        // Removes and returns the oldest started intent not yet read, or null when none remain.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the activity that the last startActivity call asked for. */
    protected Activity startNext() throws ClassNotFoundException {
        Intent intent = nextStarted();
        // Needs an explicit intent; an implicit one has no component, and this throws.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Gives the remote config server these key-value pairs and lets the fetch activate them. */
    protected void serverValues(String... keysAndValues) {
        Map<String, String> values = new HashMap<>();
        // Arguments pair up as key, value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        FirebaseRemoteConfig.getInstance().setServerValues(values);
        RemoteConfig.getInstance().fetch();
        // Runs the main-looper tasks that the fetch posted.
        idle(0);
    }

    protected static List<String> events() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
