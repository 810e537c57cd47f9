package common;

import android.app.Activity;

/**
 * Stand-in for the ad network's interstitial gate. No ads are served here: show() reports at once
 * that no ad was shown, so the screen goes on.
 */
public final class AdGate {

    public interface AdGateCallback {
        void onResult(boolean adShown);
    }

    public static void load(Activity activity) {
    }

    public static void show(Activity activity, AdGateCallback callback) {
        callback.onResult(false);
    }
}
