package com.google.firebase.remoteconfig;

/**
 * Stand-in for Remote Config's settings. The member names are the ones the app's code calls.
 */
public final class FirebaseRemoteConfigSettings {

    final long minimumFetchIntervalSeconds;

    private FirebaseRemoteConfigSettings(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    public static final class Builder {
        private long minimumFetchIntervalSeconds;

        /** Sets the minimum fetch interval in seconds. */
        public Builder g(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(minimumFetchIntervalSeconds);
        }
    }
}
