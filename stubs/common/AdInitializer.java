package common;

import android.app.Activity;

/**
 * Stand-in for the ad network's initializer. No ads are served here: it reports at once that ads
 * cannot be shown.
 */
public final class AdInitializer {

    public interface InitListener {
        void onInitialized(boolean canShowAds);
    }

    public static void initialize(Activity activity, InitListener listener) {
        listener.onInitialized(false);
    }
}
