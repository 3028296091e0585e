/*
 * Stand-in for com.budiyev.android:circular-progress-bar (CircularProgressBar), which the registry
 * does not serve. The app's layouts and view bindings only place it as the player's loading
 * indicator and show or hide it, so it is the platform's indeterminate circular ProgressBar.
 */
package com.budiyev.android.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressBar extends ProgressBar {

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
