/*
 * Exercises the start screens that follow the splash. It covers the Start button's
 * notification-permission flow on Android 13 and up and below it, how many start screens
 * screen_show produces, the privacy, rate and share links, and the two kinds of back handling.
 * Each test serves the shipped config with one key changed through first, which launches the
 * splash and builds the screen it asks for. Permission answers go through
 * AppDriver.answerPermission, and every later screen comes from AppDriver.next, which consumes the
 * started intent.
 */
package com.evvalor.financecalculator.getloanview.Activity.StartScreen;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evvalor.financecalculator.getloanview.Activity.MainActivity;
import com.evvalor.financecalculator.getloanview.AppDriver;
import com.evvalor.financecalculator.getloanview.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start screens: Start and the notification permission, the chain's length, the links and
 * back.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    /**
     * Reloaded from the defaults before every test. It is served again on each call to first.
     */
    private JSONObject config;

    @Before
    public void shippedConfig() throws Exception {
        config = AppDriver.shippedConfig();
    }

    private FirstActivity first(String key, Object value) throws Exception {
        // privacy_policy lives in the other section and every other key in addata. For example,
        // first("exit_ads", true) edits addata.exit_ads.
        config.getJSONObject(key.equals("privacy_policy") ? "other" : "addata").put(key, value);
        AppDriver.serve(config);
        // The splash's next screen is returned as a FirstActivity, so the changed config must
        // still lead to a start screen. A screen_show of 0 would give home instead.
        return AppDriver.next(AppDriver.launch());
    }

    @Test
    public void startAsksForNotificationsThenGoesOnOnceAllowed() throws Exception {
        FirstActivity first = first("screen_show", 1);
        first.startButton.performClick();
        // With the permission not granted, Start asks for POST_NOTIFICATIONS instead of moving on.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(first).getLastRequestedPermission().requestedPermissions[0]);

        AppDriver.answerPermission(first, true);
        assertTrue(AppDriver.next(first) instanceof MainActivity);
    }

    @Test
    public void deniedNotificationsShowASnackbarThatOpensTheAppsNotificationSettingsAndStartThenGoesOn() throws Exception {
        FirstActivity first = first("screen_show", 1);
        first.startButton.performClick();
        // A denial starts no screen.
        AppDriver.answerPermission(first, false);
        assertNull(shadowOf(first).getNextStartedActivity());

        List<String> texts = AppDriver.shownTexts(first.getWindow().getDecorView());
        assertTrue(texts.contains(first.getString(R.string.txt_error_post_notification)));
        ViewGroup content = first.findViewById(android.R.id.content);
        // The snackbar is taken to be the last child of the content view, and its second child is
        // the action button.
        LinearLayout bar = (LinearLayout) content.getChildAt(content.getChildCount() - 1);
        ((Button) bar.getChildAt(1)).performClick();
        Intent settings = shadowOf(first).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(first.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // Start after the denial still reaches home.
        first.startButton.performClick();
        assertTrue(AppDriver.next(first) instanceof MainActivity);
    }

    @Test
    public void belowAndroid13StartGoesOnWithoutAsking() throws Exception {
        FirstActivity first = first("screen_show", 1);
        // SDK_INT is lowered to 32 only around the tap and set back to 35 in finally, so later
        // code in this test and other tests see API 35 again.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            first.startButton.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        assertNull(shadowOf(first).getLastRequestedPermission());
        assertTrue(AppDriver.next(first) instanceof MainActivity);
    }

    @Test
    public void theChainOfStartScreensEndsWhereScreenShowSays() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // For each count from 1 to 5, the screens seen before home must equal screen_show. For
        // example, 3 gives the first screen and two more, then home.
        for (int count = 1; count <= 5; count++) {
            Activity screen = first("screen_show", count);
            int shown = 1;
            while (true) {
                // ic_start is tapped on every screen, so each start screen must carry that id.
                screen.findViewById(R.id.ic_start).performClick();
                screen = AppDriver.next(screen);
                if (screen instanceof MainActivity) {
                    break;
                }
                shown++;
            }
            assertEquals(count, shown);
        }
    }

    @Test
    public void privacyPolicyOpensTheConfiguredPageOrSaysWhyNot() throws Exception {
        // With nothing resolving the view intent, the tap only shows a toast.
        FirstActivity first = first("privacy_policy", "https://example.com/privacy");
        first.privacyButton.performClick();
        assertEquals("No browser found to open the URL!", ShadowToast.getTextOfLatestToast());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/privacy"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registering a resolver for that exact intent makes the same tap start it.
        shadowOf(first.getPackageManager()).addResolveInfoForIntent(view, browser);
        first.privacyButton.performClick();
        assertEquals("https://example.com/privacy", shadowOf(first).getNextStartedActivity().getDataString());

        // An empty privacy_policy gives a different toast.
        first = first("privacy_policy", "");
        first.privacyButton.performClick();
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateAndShareLinkToTheStorePage() throws Exception {
        FirstActivity first = first("screen_show", 1);
        first.rateButton.performClick();
        assertEquals("market://details?id=" + first.getPackageName(), shadowOf(first).getNextStartedActivity().getDataString());

        first.shareButton.performClick();
        Intent chooser = shadowOf(first).getNextStartedActivity();
        // The share intent is wrapped in a chooser. Its text is the store link followed by two
        // newlines.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + first.getPackageName() + "\n\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backNeedsASecondTapWithinThreeSeconds() throws Exception {
        FirstActivity first = first("screen_show", 1);
        // The first press only shows a toast. Waiting 3000 ms lets the window lapse, so the next
        // press again counts as a first one, and the press right after it finishes the screen.
        first.onBackPressed();
        assertEquals("Please tap again!", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(Duration.ofMillis(3000).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        first.onBackPressed();
        assertFalse(first.isFinishing());
        first.onBackPressed();
        assertTrue(first.isFinishing());
    }

    @Test
    public void backShowsTheExitDialogWhenEnabled() throws Exception {
        // exit_ads true makes back show a dialog. Its negative button closes the dialog and leaves
        // the screen running, and its positive button finishes the screen.
        FirstActivity first = first("exit_ads", true);
        first.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertFalse(exit.isShowing());
        assertFalse(first.isFinishing());

        first.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(first.isFinishing());
    }

    @Test
    public void backOnALaterStartScreenReturns() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With screen_show at 2 and the permission granted, Start opens SecondActivity, where a
        // single back press finishes it.
        FirstActivity first = first("screen_show", 2);
        first.startButton.performClick();
        SecondActivity second = AppDriver.next(first);
        second.onBackPressed();
        assertTrue(second.isFinishing());
    }
}
