package com.google.firebase.remoteconfig;

/**
 * Stand-in for Remote Config's settings. There is no server to fetch from, so the fetch interval
 * is taken and not kept. The member names are the ones the app's code calls.
 */
public final class FirebaseRemoteConfigSettings {

    public static final class Builder {

        /** Sets the minimum fetch interval in seconds. */
        public Builder g(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
