/*
 * Static helpers for the connectivity check and two dialogs. The no-connection dialog stays up
 * until the shared listener dismisses NetworkChecker.dialog, while Exit on the exit dialog
 * finishes the whole task. The listener and the dialog are single static slots, so the latest
 * setListener and showDialog calls win.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check, the no-connection dialog and the exit dialog.
 */
public final class NetworkChecker {

    /**
     * Told each time the user taps Retry on the no-connection dialog.
     */
    public interface NetworkListener {
        void onNetworkChecked();
    }

    /**
     * The no-connection dialog last shown; it stays up until its listener dismisses it.
     */
    public static Dialog dialog;
    /**
     * Must be set before Retry is tapped, because the Retry handler calls it without a null check.
     */
    private static NetworkListener listener;

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no active network, and that counts as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void setListener(NetworkListener networkListener) {
        listener = networkListener;
    }

    /**
     * Shows the no-connection dialog. Retry does not close it: it asks the listener, which
     * dismisses it once connected.
     */
    public static void showDialog(Activity activity) {
        AlertDialog alert = new AlertDialog.Builder(activity)
                .setTitle("No internet connection")
                .setMessage("Check your connection and try again.")
                .setCancelable(false)
                .setPositiveButton("Retry", null)
                .show();
        // The button exists only after show(), so its click listener is replaced here. This
        // bypasses AlertDialog's default dismiss on click, which is what keeps the dialog up after
        // Retry.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> listener.onNetworkChecked());
        // Each call overwrites this slot, so only the most recent dialog can be dismissed through
        // it.
        dialog = alert;
    }

    /**
     * Asks before leaving the app: Exit closes every screen of the task, Cancel stays.
     */
    public static void showExitScreen(Activity activity) {
        // Exit calls finishAffinity, closing this activity and those below it in the task that
        // share its affinity; Cancel only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Exit", (d, which) -> activity.finishAffinity())
                .setNegativeButton("Cancel", (d, which) -> d.dismiss())
                .show();
    }
}
