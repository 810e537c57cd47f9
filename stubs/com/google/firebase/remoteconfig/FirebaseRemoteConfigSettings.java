package com.google.firebase.remoteconfig;

/**
 * Stand-in for Remote Config's settings. There is no server to fetch from, so the fetch interval
 * is taken and not kept.
 */
public final class FirebaseRemoteConfigSettings {

    public static final class Builder {

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
