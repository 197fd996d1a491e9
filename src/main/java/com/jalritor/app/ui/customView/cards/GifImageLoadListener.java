/*
 * Glide listener that copies the GIF load result into the view model's loadingState.
 */
package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GifImageLoadListener implements RequestListener<Drawable> {
    final GifAdCardViewModel owner;

    GifImageLoadListener(GifAdCardViewModel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed load leaves loadingState true, so the loading indicator stays.
        owner.loadingState.set(true);
        // Returning false lets Glide hand the error or the image to the target as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        owner.loadingState.set(false);
        return false;
    }
}
