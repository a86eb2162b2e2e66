/*
 * Keeps a static application context that init sets and getContext returns; getContext gives null
 * until init has run.
 */
package base.context;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own.
 */
public final class AppContext {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
