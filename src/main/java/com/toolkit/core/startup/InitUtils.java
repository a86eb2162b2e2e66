/*
 * Starts the advertising-id lookup once on the io scheduler and returns at once, without waiting
 * for or keeping its result.
 */
package com.toolkit.core.startup;

import app.device.DeviceIds;

import com.toolkit.rx.scheduler.SchedulerProvider;

/**
 * Start-up work that must stay off the main thread.
 */
public final class InitUtils {
    public static void init() {
        // The advertising id lookup throws on the main thread.
        SchedulerProvider.io().scheduleDirect(DeviceIds::getGadid);
    }
}
