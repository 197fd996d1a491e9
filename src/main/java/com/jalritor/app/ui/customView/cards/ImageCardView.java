/*
 * Callback interface through which an image card receives a drawable to display.
 */
package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

public interface ImageCardView extends CardCallbacks {
    void showImage(Drawable drawable);
}
