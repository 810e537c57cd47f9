package common;

import android.app.Activity;

/**
 * Stand-in for the ad network's app-open ad manager. No ads are served here, so start() shows
 * nothing.
 */
public final class AppOpenManager {

    private static AppOpenManager instance;

    public static AppOpenManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void start() {
    }
}
