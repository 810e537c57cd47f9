package com.android.installreferrer.api;

/**
 * Stand-in for the Play install-referrer library's answer. The member names are the ones the
 * app's code calls.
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

    /** The referrer URL. */
    public String b() {
        return referrer;
    }

    /** When the referring link was clicked, in seconds; 0 when there was none. */
    public long c() {
        return clickTime;
    }

    /** When the install began, in seconds. */
    public long a() {
        return installTime;
    }
}
