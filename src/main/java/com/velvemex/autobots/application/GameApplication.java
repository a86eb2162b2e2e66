/*
 * On process start it sets AppContext first, since other code reads it, then creates the app-wide
 * AppOpenManager; getAppOpenManager returns null before onCreate.
 */
package com.velvemex.autobots.application;

import android.app.Application;

import base.context.AppContext;

import com.velvemex.autobots.ad.splash.AppOpenManager;

public class GameApplication extends Application {
    private static AppOpenManager appOpenManager;

    public static AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        appOpenManager = new AppOpenManager(this);
    }
}
