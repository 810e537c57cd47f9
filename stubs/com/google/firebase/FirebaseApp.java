package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app object: keeps the application context for the other Firebase
 * stand-ins.
 */
public final class FirebaseApp {

    private static Context appContext;

    public static void initializeApp(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Firebase has no such static getter. It returns null until initializeApp has run.
     */
    public static Context getContext() {
        return appContext;
    }
}
