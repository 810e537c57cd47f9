package common;

import android.content.Context;

/**
 * Stand-in for the Facebook Android SDK's set-up calls (application id, client token, initialize,
 * auto-logging and advertiser-id switches). Nothing is sent anywhere: it keeps none of the
 * settings and reports ready at once.
 */
public final class FacebookSdkHelper {

    public interface InitializeCallback {
        void onSdkReady();
    }

    public static void setApplicationId(String id) {
    }

    public static void setClientToken(String token) {
    }

    public static void sdkInitialize(Context context, InitializeCallback callback) {
        callback.onSdkReady();
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
    }

    public static void setAdvertiserIdCollectionEnabled(boolean enabled) {
    }

    public static void setAutoInitEnabled(boolean enabled) {
    }

    public static void fullyInitialize() {
    }

    public static void addLoggingBehavior(SdkEventType type) {
    }
}
