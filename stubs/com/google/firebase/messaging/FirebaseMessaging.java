package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Firebase Cloud Messaging: there is no server here, so a subscription is recorded
 * and completes at once.
 */
public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    /** The topics subscribed to. */
    public final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Any topic name is accepted; Firebase rejects names outside its allowed pattern.
        topics.add(topic);
        Task<Void> task = new Task<>();
        task.complete();
        return task;
    }
}
