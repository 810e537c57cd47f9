package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config. There is no server here: the values the server side holds
 * are {@link #serverValues}, empty unless something puts a value there, and a fetch activates them
 * over the in-app defaults.
 */
public final class FirebaseRemoteConfig {

    /** The values the server side holds. */
    public static final Map<String, String> serverValues = new HashMap<>();

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The settings are dropped; Firebase stores them and returns a Task.
     */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
    }

    /**
     * Reads the defaults from an XML resource of the form
     * {@code <defaultsMap><entry><key/><value/></entry></defaultsMap>}.
     */
    public void setDefaultsAsync(int resourceId) {
        // Parses at once on the caller's thread and returns no Task, unlike Firebase, which loads
        // the defaults in the background.
        defaults.clear();
        try (XmlResourceParser parser = FirebaseApp.getContext().getResources().getXml(resourceId)) {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("key")) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("value")) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("entry")) {
                    defaults.put(key, value);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Unreadable defaults resource " + resourceId, e);
        }
    }

    /** Completes on the main looper. */
    public Task<Boolean> fetchAndActivate() {
        Task<Boolean> task = new Task<>();
        // Copies serverValues on every call, with no network or fetch interval, so a value put
        // there takes effect at the next fetch.
        active.clear();
        active.putAll(serverValues);
        task.complete();
        return task;
    }

    /** The active value, else the default, else "". */
    public String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }
}
