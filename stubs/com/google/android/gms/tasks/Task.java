package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' Task: work that completes once, successfully, on the main looper,
 * and then tells its listeners.
 */
public class Task<T> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;

    /** Completes the task successfully from the main looper and tells the listeners. */
    public void complete() {
        // Completion waits for the main looper, so isSuccessful stays false until that looper
        // runs. A real Task counts as complete as soon as its result is set.
        mainHandler.post(() -> {
            complete = true;
            for (OnCompleteListener<T> listener : listeners) {
                listener.onComplete(this);
            }
            listeners.clear();
        });
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (complete) {
            mainHandler.post(() -> listener.onComplete(this));
        } else {
            listeners.add(listener);
        }
        return this;
    }

    /** As addOnCompleteListener; the activity is not tracked here. */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        return addOnCompleteListener(listener);
    }

    public boolean isSuccessful() {
        return complete;
    }
}
