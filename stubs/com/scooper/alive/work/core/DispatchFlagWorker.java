package com.scooper.alive.work.core;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the keep-alive worker library: logs the flag it is given.
 */
public class DispatchFlagWorker {
    public static void l(Context context, int flag) {
        Log.i("DispatchFlagWorker", "flag " + flag);
    }
}
