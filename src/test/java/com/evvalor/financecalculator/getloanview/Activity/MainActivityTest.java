/*
 * Robolectric tests that start from the shipped config with screen_show forced to 0, so launching
 * lands on home. Each test then presses back and checks the toast, the dialog or the finishing
 * state that its back mode gives. Every change to addata has to come before home(), since the
 * config is served only then.
 */
package com.evvalor.financecalculator.getloanview.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evvalor.financecalculator.getloanview.AppDriver;
import com.evvalor.financecalculator.getloanview.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Back on the home screen in each mode the config sets, and back from a calculator.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private JSONObject addata;
    private JSONObject config;

    @Before
    public void shippedConfig() throws Exception {
        config = AppDriver.shippedConfig();
        // addata is the same object held inside config, so puts made to it later still reach what
        // home() serves.
        addata = config.getJSONObject("addata").put("screen_show", 0);
    }

    private MainActivity home() throws Exception {
        AppDriver.serve(config);
        return AppDriver.next(AppDriver.launch());
    }

    @Test
    public void backExitsOnASecondTapWithinThreeSeconds() throws Exception {
        MainActivity home = home();
        home.onBackPressed();
        // The first press only warns and leaves home open.
        assertEquals("Please tap again!", ShadowToast.getTextOfLatestToast());
        // Idling the full 3000 ms closes the window, so the next press counts as a first press
        // again.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        home.onBackPressed();
        // Not finishing: that press only started a new window.
        assertFalse(home.isFinishing());
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        // 2900 ms falls inside the three seconds, so this third press exits.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backShowsTheExitDialogWhenEnabled() throws Exception {
        addata.put("exit_ads", true);
        MainActivity home = home();
        // With exit_ads on, back shows the exit dialog; its positive button is Exit, which calls
        // finishAffinity.
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backInTheOtherBackModeLeavesAtOnce() throws Exception {
        // A non-zero back_click sends back to ActivityHelper.handleBack, which finishes at once
        // even though exit_ads is on.
        addata.put("back_click", 1).put("exit_ads", true);
        MainActivity home = home();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aCalculatorsBackArrowReturnsHome() throws Exception {
        // Opens the screen behind iv_emical on home; tapping its back arrow must finish that
        // screen.
        Activity calculator = AppDriver.openFromHome(R.id.iv_emical);
        AppDriver.tap(calculator, R.id.iv_back_arrow);
        assertTrue(calculator.isFinishing());
    }
}
