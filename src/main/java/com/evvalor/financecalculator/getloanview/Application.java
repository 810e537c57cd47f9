/*
 * Initializes Firebase once for the process before any screen starts. It also holds two
 * process-wide static flags, which start false in every new process.
 */
package com.evvalor.financecalculator.getloanview;

import com.google.firebase.FirebaseApp;

/**
 * The app's Application: holds the two flags the splash sets and hands the context to Firebase.
 */
public class Application extends android.app.Application {

    /**
     * Set by the splash when it leaves: true only when ads are enabled and may be shown.
     */
    public static boolean adsReady = false;
    /**
     * True while the splash is on screen.
     */
    public static boolean splashShowing = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs here so that Firebase Analytics is ready for the screen logging done in onResume.
        FirebaseApp.initializeApp(this);
    }
}
