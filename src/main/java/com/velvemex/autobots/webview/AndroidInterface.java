/*
 * Holds the AgentWeb instance and the activity passed in, as public final fields.
 */
package com.velvemex.autobots.webview;

import android.app.Activity;

import com.just.agentweb.AgentWeb;

/**
 * The GameMethod object that the page's script reaches.
 */
public class AndroidInterface {
    public final AgentWeb agentWeb;
    public final Activity activity;

    public AndroidInterface(AgentWeb agentWeb, Activity activity) {
        this.agentWeb = agentWeb;
        this.activity = activity;
    }
}
