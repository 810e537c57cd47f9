package common;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad network's native ad loader. No ads are served here: the containers it is
 * given are hidden.
 */
public final class NativeAdLoader {

    public static void load(Activity activity, LinearLayout adContainer, LinearLayout lineContainer, int adType) {
        BannerAdLoader.hide(adContainer, lineContainer);
    }

    public static void load(Activity activity, LinearLayout adContainer, LinearLayout lineContainer) {
        BannerAdLoader.hide(adContainer, lineContainer);
    }
}
