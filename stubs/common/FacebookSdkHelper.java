package common;

import android.content.Context;

/**
 * Stand-in for the ad network SDK's set-up calls. Nothing is sent anywhere: it keeps the settings
 * it is given and reports ready at once.
 */
public final class FacebookSdkHelper {

    public interface InitializeCallback {
        void onSdkReady();
    }

    private static String applicationId;
    private static String clientToken;
    private static boolean autoLogAppEvents;
    private static boolean advertiserIdCollection;
    private static boolean autoInit;

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static void setClientToken(String token) {
        clientToken = token;
    }

    public static void sdkInitialize(Context context, InitializeCallback callback) {
        callback.onSdkReady();
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEvents = enabled;
    }

    public static void setAdvertiserIdCollectionEnabled(boolean enabled) {
        advertiserIdCollection = enabled;
    }

    public static void setAutoInitEnabled(boolean enabled) {
        autoInit = enabled;
    }

    public static void fullyInitialize() {
    }

    public static void addLoggingBehavior(SdkEventType type) {
    }
}
