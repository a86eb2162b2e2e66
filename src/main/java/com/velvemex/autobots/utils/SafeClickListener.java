/*
 * Each instance keeps its own last-pass time, so separate listeners never block each other.
 */
package com.velvemex.autobots.utils;

import android.view.View;

/**
 * Drops a click that comes too soon after the last one passed on.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 600;
    private long lastClickTime = 0;

    public abstract void onSafeClick(View v);

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // Example: after a pass at 1000 ms, a click at 1400 is dropped (400 < 600) and one at 1700
        // passes, because drops do not move lastClickTime.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }
}
