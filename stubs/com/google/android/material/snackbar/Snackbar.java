package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the material library's Snackbar: a bar with the text and an action button, shown
 * at the bottom of the screen's content for its duration.
 */
public class Snackbar {

    /** The duration in milliseconds. */
    public static final int LENGTH_LONG = 2750;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final int duration;

    private Snackbar(View view, CharSequence text, int duration) {
        // The bar always goes into the window's content frame, whereas the material library looks
        // up the tree for a CoordinatorLayout first.
        parent = view.getRootView().findViewById(android.R.id.content);
        this.duration = duration;
        bar = new LinearLayout(view.getContext());
        bar.setBackgroundColor(Color.DKGRAY);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(view.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public static Snackbar make(View view, int resId, int duration) {
        return new Snackbar(view, view.getResources().getText(resId), duration);
    }

    /** Adds the action button: a tap runs the listener and closes the bar. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        Button action = new Button(bar.getContext());
        action.setText(text);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        bar.addView(action);
        return this;
    }

    public void show() {
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The constant is used directly as a delay in milliseconds; in the material library,
        // LENGTH_LONG is a code that its manager turns into a timeout.
        bar.postDelayed(this::dismiss, duration);
    }

    public void dismiss() {
        parent.removeView(bar);
    }
}
