/*
 * One shared list that activities add themselves to and remove themselves from; exitApp finishes
 * every listed activity and empties the list.
 */
package com.velvemex.autobots.core.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every live BaseActivity, so that the app can be left at once.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exitApp() {
        // The loop runs over a copy, so removeActivity calls made while it runs cannot change what
        // is being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
