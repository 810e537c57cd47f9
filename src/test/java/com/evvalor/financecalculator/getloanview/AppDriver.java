/*
 * Runs the app's screens under Robolectric the way the launcher and a user would. A test takes the
 * default data JSON from shippedConfig, edits it, passes it to serve, then calls launch. launch
 * signs the package, builds the splash from the launcher intent and idles the main looper, and
 * next builds whichever screen an activity started last. Remote-config values sit in the static
 * FirebaseRemoteConfig.serverValues map, which shippedConfig and serve both clear, so a launch
 * sees only what the last serve put there. The remaining helpers read, type into and tap views by
 * id, or walk a view tree.
 */
package com.evvalor.financecalculator.getloanview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evvalor.financecalculator.getloanview.Activity.MainActivity;
import com.evvalor.financecalculator.getloanview.Activity.SplashActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric the way a user and Android do: launcher intent, splash, the
 * screens each one starts, taps and typed text.
 */
public final class AppDriver {

    /** Under Robolectric the package has no signing certificate; an install always gives one. */
    public static void signPackage() {
        // Runs on every launch and replaces the package's signatures with a one-entry array, so
        // code that reads a signature finds one.
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature("3082")};
    }

    /** The shipped config's "data" JSON, to change before putting it on the server side. */
    public static JSONObject shippedConfig() throws JSONException {
        // Clearing the server values first means the fetch activates only the defaults from
        // default_config, whatever an earlier serve left behind.
        FirebaseRemoteConfig.serverValues.clear();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(R.xml.default_config);
        config.fetchAndActivate();
        // The string is parsed into a new object, so edits to it change nothing until it is
        // served.
        return new JSONObject(config.getString("data"));
    }

    /** Puts the "data" value on the remote-config server side; null leaves only the defaults. */
    public static void serve(Object data) {
        // Clearing first means a null argument leaves no stale value from an earlier serve.
        FirebaseRemoteConfig.serverValues.clear();
        if (data != null) {
            // Stored as JSON text under the single key data.
            FirebaseRemoteConfig.serverValues.put("data", data.toString());
        }
    }

    /**
     * Starts the activity the manifest's launcher intent names, lets its referrer read finish
     * before the config arrives, and runs its main looper past the splash's delay.
     */
    public static SplashActivity launch() throws Exception {
        signPackage();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launcher intent's component, so it follows whatever the
        // manifest names. The cast to SplashActivity below fails if that is another activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Only create runs here, so the referrer task below is queued before start and resume.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        SplashActivity splash = (SplashActivity) controller.get();
        // The referrer is read on the splash's own thread; on a device it is read long before the
        // config arrives.
        CountDownLatch referrerRead = new CountDownLatch(1);
        splash.executor.execute(referrerRead::countDown);
        // The result of await is ignored, so after 10 seconds the launch goes on even if the
        // countdown has not run.
        referrerRead.await(10, TimeUnit.SECONDS);
        controller.start().postCreate(null).resume().visible();
        // One second of main-looper time covers the splash's delay before it moves on.
        idle();
        return splash;
    }

    /** Creates, starts and resumes the activity an intent names. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible in that order.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs what the main looper has due within the next second. */
    public static void idle() {
        ShadowLooper.idleMainLooper(Duration.ofSeconds(1).toMillis(), TimeUnit.MILLISECONDS);
    }

    /** Starts the screen the activity started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each started
        // screen is followed once. With none left, the error names the activity that started
        // nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        // The cast is unchecked, so a wrong expected type fails as a ClassCastException where the
        // caller assigns it.
        return (T) start(intent);
    }

    /** The home screen, then the calculator its tile opens. */
    public static <T extends Activity> T openFromHome(int tileId) throws ClassNotFoundException {
        // Home is built directly, without the splash or any served config.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(tileId).performClick();
        return next(home);
    }

    /** Answers the permission request the activity made last, as the user's Allow or Deny. */
    public static void answerPermission(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The system's permission screen is not an app screen: take its intent off the list.
        shadowOf(activity).getNextStartedActivity();
        if (allow) {
            // Granting before the callback makes later permission checks agree with the answer.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int result = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // A single result entry is sent, which matches the one-permission POST_NOTIFICATIONS
        // request used here.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after the click, so work posted by the tap runs before the caller checks anything.
        idle();
    }

    /** Types texts[i] into the field ids[i]. */
    public static void fill(Activity activity, int[] ids, String... texts) {
        // ids drives the loop, so texts must be at least as long or an
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < ids.length; i++) {
            type(activity, ids[i], texts[i]);
        }
    }

    public static void assertTexts(Activity activity, int[] ids, String... expected) {
        // Like fill, expected must have an entry for every id.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(activity, ids[i]));
        }
    }

    public static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible returns an empty list and hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Buttons and other TextView subclasses are included, and empty texts are skipped.
        // Children are visited in child order after their parent's own text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
