/*
 * Shows a short toast with a string resource id in the given context.
 */
package com.velvemex.autobots.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
