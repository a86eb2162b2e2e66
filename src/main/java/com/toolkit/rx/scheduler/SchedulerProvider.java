/*
 * Hands out RxJava's io scheduler and RxAndroid's main-thread scheduler from one place, so plugin
 * hooks set in tests still apply.
 */
package com.toolkit.rx.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerProvider {
    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
