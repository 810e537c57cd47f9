package com.android.installreferrer.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;

/**
 * Stand-in for the Play install-referrer library's client. The store is not here, so it answers
 * OK with an organic install's referrer.
 */
public class InstallReferrerClient {

    /** The referrer the store gives an install that came from no campaign. */
    public static final String ORGANIC_REFERRER = "utm_source=google-play&utm_medium=organic";

    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
    }

    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient(context);
        }
    }

    private final Context context;
    private boolean connected;

    InstallReferrerClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Calls the listener at once, on the caller's thread, with OK. The real client binds to the
     * Play Store service, answers later, and can report SERVICE_UNAVAILABLE or
     * FEATURE_NOT_SUPPORTED.
     */
    public void startConnection(InstallReferrerStateListener listener) {
        connected = true;
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!connected) {
            throw new RemoteException("Not connected");
        }
        long installTime;
        try {
            installTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime / 1000;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RemoteException(e.getMessage());
        }
        return new ReferrerDetails(ORGANIC_REFERRER, 0, installTime);
    }

    public void endConnection() {
        connected = false;
    }
}
