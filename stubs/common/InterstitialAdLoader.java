package common;

import android.app.Activity;

/**
 * Stand-in for the ad network's interstitial loader. No ads are served here, so nothing loads.
 */
public final class InterstitialAdLoader {

    public static void load(Activity activity) {
    }
}
