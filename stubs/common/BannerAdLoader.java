package common;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad network's banner loader. No ads are served here: the containers it is given
 * are hidden.
 */
public final class BannerAdLoader {

    public static void load(Activity activity, LinearLayout adContainer, LinearLayout lineContainer, String size) {
        hide(adContainer, lineContainer);
    }

    public static void load(Activity activity, LinearLayout adContainer, LinearLayout lineContainer, boolean collapsible) {
        hide(adContainer, lineContainer);
    }

    static void hide(View... containers) {
        for (View container : containers) {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        }
    }
}
