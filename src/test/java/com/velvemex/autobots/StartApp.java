/*
 * Runs as a JUnit test only to share AppTestBase's Robolectric setup and clock.
 */
package com.velvemex.autobots;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/**
 * Not a test: the README's start command. Launches the manifest's launcher activity as a phone's
 * launcher would, lets the splash run out on Robolectric's clock and prints what is in front.
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is loaded by name from the launch intent, so a change of launcher in
        // the manifest needs no change here.
        Activity front = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        System.out.println("Started " + front.getClass().getSimpleName() + " in " + app.getClass().getSimpleName());
        // 5.5 s outlasts the splash, which LaunchAndHomeTest sees handing over by 5 s.
        idle(5500);
        front = startNext();
        System.out.println("In front after the splash: " + front.getClass().getSimpleName());
    }
}
