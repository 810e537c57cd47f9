/*
 * Launches the splash screen under Robolectric with the shipped remote config, changed one key at
 * a time, and checks where each launch ends. The possible ends are the start screens, home, the
 * coming-soon screen, an update or maintenance dialog, the offline dialog, or a toast that stops
 * the launch. Each test edits the config object from the @Before method, hands it to
 * AppDriver.serve and launches through AppDriver, so an edit must be made before the launch that
 * should see it. AppDriver.next then builds the screen the splash asked for, which lets a test
 * follow the chain one screen at a time. Static values such as SplashActivity.canShowAds and those
 * kept in AdUnitConfig carry over between launches in one test.
 */
package com.evvalor.financecalculator.getloanview.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvalor.financecalculator.getloanview.AppDriver;
import com.evvalor.financecalculator.getloanview.Application;
import com.evvalor.financecalculator.getloanview.R;
import com.evvalor.financecalculator.getloanview.Activity.StartScreen.FirstActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import common.AdUnitConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch and what the remote config's settings make of it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Reloaded from the defaults before every test. Edits reach the app only when the whole object
     * is served again before a launch.
     */
    private JSONObject config;

    @Before
    public void shippedConfig() throws Exception {
        config = AppDriver.shippedConfig();
    }

    /**
     * Only one key is changed, but the whole config is served, so earlier edits in the same test
     * reach the launch as well. For example, a prior put of version_name 2.0 plus this put of
     * is_update true gives an optional update dialog.
     */
    private SplashActivity launchWith(String section, String key, Object value) throws Exception {
        config.getJSONObject(section).put(key, value);
        AppDriver.serve(config);
        return AppDriver.launch();
    }

    /**
     * Reads from the most recent dialog, so call it after the dialog under test is shown and
     * before another one appears.
     */
    private static TextView dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void launchWithTheShippedConfigReachesHomeAfterOneStartScreen() throws Exception {
        // With the permission already granted, Start goes on without a permission request, so a
        // single tap reaches home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Null puts no data value on the server side, so the launch runs on the bundled defaults
        // alone.
        AppDriver.serve(null);
        SplashActivity splash = AppDriver.launch();
        FirstActivity first = AppDriver.next(splash);
        assertTrue(splash.isFinishing());
        first.startButton.performClick();
        MainActivity home = AppDriver.next(first);

        // Three parents up from the intraday tile's view is the container whose rows hold the
        // tiles.
        ViewGroup tiles = (ViewGroup) home.findViewById(R.id.intraday).getParent().getParent().getParent();
        int tileCount = 0;
        for (int row = 0; row < tiles.getChildCount(); row++) {
            // Only children with no id are counted as rows, and their children are summed as
            // tiles. The total must be 35.
            if (tiles.getChildAt(row).getId() == View.NO_ID) {
                tileCount += ((ViewGroup) tiles.getChildAt(row)).getChildCount();
            }
        }
        assertEquals(35, tileCount);
        assertEquals("https://www.example.com/privacy-policy", AdUnitConfig.getPrivacyPolicyUrl());
        // The default launch must also have subscribed to this messaging topic.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("emi_calculator"));
    }

    @Test
    public void screenShowZeroGoesStraightHome() throws Exception {
        // A screen_show of 0 skips every start screen.
        SplashActivity splash = launchWith("addata", "screen_show", 0);

        assertTrue(AppDriver.next(splash) instanceof MainActivity);
    }

    @Test
    public void forcedUpdateOffersOnlyUpdate() throws Exception {
        // The update URL and a version name above the installed 1.0 are set first, so the forced
        // dialog has a target and the version counts as newer.
        config.getJSONObject("maintenance").put("update_url", "https://example.com/app").put("version_name", "2.0");
        SplashActivity splash = launchWith("maintenance", "forcly_update", true);

        assertEquals("Update", dialogView(R.id.txt_ok).getText().toString());
        assertEquals(View.GONE, dialogView(R.id.txt_cancel).getVisibility());
        // Update opens the configured URL with a view intent and finishes the splash.
        dialogView(R.id.txt_ok).performClick();
        Intent update = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://example.com/app", update.getDataString());
        assertTrue(splash.isFinishing());

        // Back on the dialog closes the app rather than going on without the update.
        splash = AppDriver.launch();
        ShadowDialog.getLatestDialog().cancel();
        AppDriver.idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theAdInitializersAnswerDecidesWhetherAdsAreReady() throws Exception {
        // A yes kept from an earlier start; this start's initializer answers no.
        SplashActivity.canShowAds = true;
        // The banner unit is put into addata for this launch. After the next screen starts,
        // adsReady must follow this launch's answer rather than the canShowAds value set just
        // before.
        SplashActivity splash = launchWith("addata", "admob_banner_id", new JSONArray().put("banner-unit"));
        AppDriver.next(splash);
        assertFalse(Application.adsReady);
    }

    @Test
    public void updateIsOfferedOnlyForANewerVersionName() throws Exception {
        // The installed version is 1.0: an equal or lower configured version is no update.
        config.getJSONObject("maintenance").put("forcly_update", true).put("is_update", true);
        // Both 1.0 (equal) and 0.9 (lower) must give no dialog even with both update flags on, and
        // the launch goes on to the first start screen.
        for (String version : new String[]{"1.0", "0.9"}) {
            SplashActivity splash = launchWith("maintenance", "version_name", version);
            assertNull(ShadowDialog.getLatestDialog());
            assertTrue(AppDriver.next(splash) instanceof FirstActivity);
        }
    }

    @Test
    public void maintenanceAlertOnlyCloses() throws Exception {
        // The dialog's message text comes from app_msg.
        config.getJSONObject("maintenance").put("app_msg", "Back soon");
        SplashActivity splash = launchWith("maintenance", "maintenance", true);

        assertEquals("Back soon", dialogView(R.id.txt_msg).getText().toString());
        assertEquals("Ok", dialogView(R.id.txt_ok).getText().toString());
        assertEquals(View.GONE, dialogView(R.id.txt_cancel).getVisibility());
        // Ok only finishes the splash. No screen is started after it.
        dialogView(R.id.txt_ok).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void optionalUpdateCanBeCancelledOrLeftWithBack() throws Exception {
        config.getJSONObject("maintenance").put("version_name", "2.0");
        // is_update without forcly_update gives a dialog in which Cancel stays visible.
        SplashActivity splash = launchWith("maintenance", "is_update", true);
        assertEquals(View.VISIBLE, dialogView(R.id.txt_cancel).getVisibility());
        // Cancel dismisses the dialog, and after idle the launch continues to the first start
        // screen.
        dialogView(R.id.txt_cancel).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.next(splash) instanceof FirstActivity);

        // The config is still being served, so a new launch shows the same dialog. Cancelling it
        // the way Back does also goes on.
        splash = AppDriver.launch();
        ShadowDialog.getLatestDialog().cancel();
        AppDriver.idle();
        assertTrue(AppDriver.next(splash) instanceof FirstActivity);

        // On a third launch, Update opens the view intent instead.
        splash = AppDriver.launch();
        dialogView(R.id.txt_ok).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void comingSoonBuildAndFlagOpenTheComingSoonScreen() throws Exception {
        // The build's version code is 1.
        config.getJSONObject("maintenance").put("version_code", "1");
        // update_coming_soon with a matching version_code opens ComingSoonScreen. Its cancel
        // button finishes it.
        SplashActivity splash = launchWith("maintenance", "update_coming_soon", true);
        Activity comingSoon = AppDriver.next(splash);
        assertTrue(comingSoon instanceof ComingSoonScreen);
        comingSoon.findViewById(R.id.cancelbtn).performClick();
        assertTrue(comingSoon.isFinishing());

        // The first flag is turned off, so the second launch shows that coming_soon alone also
        // leads there.
        config.getJSONObject("maintenance").put("update_coming_soon", false);
        splash = launchWith("maintenance", "coming_soon", true);
        assertTrue(AppDriver.next(splash) instanceof ComingSoonScreen);
    }

    @Test
    public void configForAnotherPackageOrWithAMissingKeyStopsWithAToast() throws Exception {
        // A package field that differs from the app's own package stops the launch with a toast
        // and starts nothing.
        config.put("package", "com.example.other");
        SplashActivity splash = launchWith("addata", "screen_show", 1);
        assertEquals("Wrong Package Name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());

        config.put("package", RuntimeEnvironment.getApplication().getPackageName());
        // With the package restored, removing other.link makes the config incomplete. The toast
        // then starts with Something Went Wrong and again nothing is started.
        config.getJSONObject("other").remove("link");
        splash = launchWith("addata", "screen_show", 1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something Went Wrong"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineStartWaitsForRetryOnceConnected() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the splash show the offline dialog instead of reading the
        // config.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppDriver.serve(null);
        SplashActivity splash = AppDriver.launch();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());

        ((AlertDialog) offline).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Retry while still offline keeps the dialog up and starts nothing.
        AppDriver.idle();
        assertTrue(offline.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Once a connected Wi-Fi network is active, the same Retry closes the dialog and the
        // launch goes on to the first start screen.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ((AlertDialog) offline).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertFalse(offline.isShowing());
        assertTrue(AppDriver.next(splash) instanceof FirstActivity);
    }

    @Test
    public void referrerIsReadOnceAndTheFlagKept() throws Exception {
        AppDriver.serve(null);
        SplashActivity splash = AppDriver.launch();
        // The first launch reads the referrer into AdUnitConfig and stores true under
        // referrerCheckedKey in the splash's private preferences.
        assertEquals("utm_source=google-play&utm_medium=organic", AdUnitConfig.getReferrerUrl());
        assertTrue(splash.getPreferences(Context.MODE_PRIVATE).getBoolean(splash.referrerCheckedKey, false));

        // A value set by hand survives the second launch, which shows that the stored flag stops a
        // second read.
        AdUnitConfig.setReferrerUrl("read before");
        AppDriver.launch();
        assertEquals("read before", AdUnitConfig.getReferrerUrl());
    }

    @Test
    public void referrerMatchingAnyUriSwitchesToTheMoreOptionSettings() throws Exception {
        // The organic referrer's part before '=', part before '&' and part after the first '='.
        String[][] matches = {{"g_uri", "utm_source"}, {"f_uri", "utm_source=google-play"},
                {"m_uri", "google-play&utm_medium=organic"}};
        // 2 is the back-press mode that a matching referrer must switch to.
        config.getJSONObject("moreoption").put("m_back_click", 2);
        for (String[] match : matches) {
            // Each round first restores all three uris from a fresh shipped copy, so only the one
            // under test matches the referrer.
            JSONObject shipped = AppDriver.shippedConfig().getJSONObject("moreoption");
            config.getJSONObject("moreoption").put("g_uri", shipped.get("g_uri")).put("f_uri", shipped.get("f_uri"))
                    .put("m_uri", shipped.get("m_uri"));
            SplashActivity splash = launchWith("moreoption", match[0], match[1]);
            // m_screen_show is 0.
            assertTrue(match[0], AppDriver.next(splash) instanceof MainActivity);
            assertEquals(2, AdUnitConfig.getBackPressMode());
            assertEquals("normal", AdUnitConfig.getAdsShowType());
        }
    }

    @Test
    public void referrerParts() {
        // For "a=1&b=2", stripAfterAmpersand keeps "a=1", and with no '&' it gives an empty
        // string. beforeEquals gives the whole input when there is no '=', while afterEquals gives
        // empty. Both split at the first '=' only.
        SplashActivity splash = new SplashActivity();
        assertEquals("a=1", SplashActivity.stripAfterAmpersand("a=1&b=2"));
        assertEquals("", SplashActivity.stripAfterAmpersand("a=1"));
        assertEquals("a", splash.beforeEquals("a=1=2"));
        assertEquals("abc", splash.beforeEquals("abc"));
        assertEquals("1=2", splash.afterEquals("a=1=2"));
        assertEquals("", splash.afterEquals("abc"));
    }
}
