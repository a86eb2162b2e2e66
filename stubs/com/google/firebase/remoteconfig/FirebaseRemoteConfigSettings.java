package com.google.firebase.remoteconfig;

/**
 * Plain stand-in for Firebase Remote Config settings: with no server, the fetch interval is not used.
 */
public class FirebaseRemoteConfigSettings {
    public static class Builder {
        /**
         * Negative values pass here; the real builder throws for them.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
