/*
 * Attaches a touch listener to a view; passing null clears the view's current listener.
 */
package com.jalritor.app.application;

import android.view.View;

public class TouchBinder {
    public static void bindTouchListener(View view, View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
    }
}
