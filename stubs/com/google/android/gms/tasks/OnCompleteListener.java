package com.google.android.gms.tasks;

import common.NotNull;

/**
 * Stand-in for Play services' task listener: told once the task has completed.
 */
public interface OnCompleteListener<T> {
    void onComplete(@NotNull Task<T> task);
}
