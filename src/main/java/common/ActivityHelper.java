/*
 * Static helpers that screens call directly: screen-view analytics, finishing on back, reading
 * numeric fields, two-decimal text and hiding the keyboard.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;

/**
 * Helpers every screen shares: analytics, back, input fields and number text.
 */
public final class ActivityHelper {

    /**
     * Logs a screen_view event for the screen.
     */
    public static void logScreen(Activity activity, String screenName, String screenClass) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        FirebaseAnalytics.getInstance(activity).logEvent("screen_view", params);
    }

    /**
     * Back from a screen: closes it.
     */
    public static void handleBack(Activity activity) {
        activity.finish();
    }

    /**
     * True when the field holds no number: nothing but blanks, or text such as a lone "." that
     * does not parse.
     */
    public static boolean isEmpty(EditText editText) {
        // Delegates to getDouble, so "not empty" and "parses" are one test: whatever isEmpty
        // accepts, getDouble reads without throwing.
        try {
            getDouble(editText);
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public static double getDouble(EditText editText) {
        // Surrounding blanks are trimmed first. Double.parseDouble also accepts forms such as
        // "1e3", "NaN" or "Infinity", so those count as numbers.
        return Double.parseDouble(editText.getText().toString().trim());
    }

    /**
     * The value with two decimals, such as 10.00.
     */
    public static String format(double value) {
        // DecimalFormat follows the device's default locale, so its separator can differ from the
        // point that Locale.US formatting gives. It rounds half-even.
        return new DecimalFormat("0.00").format(value);
    }

    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // With no focused view there is no window token, so nothing happens.
        if (focused != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
