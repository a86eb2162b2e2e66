/*
 * Sends events to Firebase Analytics through one shared instance. The Builder collects a name and
 * string parameters, build wraps them in an Event, and track logs that Event using the application
 * context from AppContext.
 */
package com.velvemex.autobots.analytics;

import android.os.Bundle;

import base.context.AppContext;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Tracks app events through Firebase Analytics.
 */
public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void track(Event event) {
        // AppContext.init must have run, or this has no context to use.
        FirebaseAnalytics.getInstance(AppContext.getContext()).logEvent(event.name, event.params);
    }

    public static class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        public static class Builder {
            private String name;
            /**
             * build hands over this same Bundle, so params put after build also show up in the
             * built Event.
             */
            private final Bundle params = new Bundle();

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder putParam(String key, String value) {
                params.putString(key, value);
                return this;
            }

            public Event build() {
                return new Event(name, params);
            }
        }
    }
}
