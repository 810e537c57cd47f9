/*
 * Holds a referrer string and two timestamps, fixed when constructed and returned as given.
 */
package com.android.installreferrer.api;

/**
 * Stand-in for the Play install-referrer library's answer.
 */
public final class ReferrerDetails {

    private final String referrer;
    private final long clickTime;
    private final long installTime;

    ReferrerDetails(String referrer, long clickTime, long installTime) {
        this.referrer = referrer;
        this.clickTime = clickTime;
        this.installTime = installTime;
    }

    public String getInstallReferrer() {
        return referrer;
    }

    /** 0 when no link was clicked. */
    public long getReferrerClickTimestampSeconds() {
        return clickTime;
    }

    public long getInstallBeginTimestampSeconds() {
        return installTime;
    }
}
