package common;

import android.app.Activity;

/**
 * Stand-in for the ad network's interstitial preloader. No ads are served here, so nothing starts.
 */
public final class InterstitialPreloader {

    public static void start(Activity activity) {
    }
}
