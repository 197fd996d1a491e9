/*
 * Glide listener for the type 2 install card's main image: once the drawable loads, it hands it to
 * the card's view model together with the card's appInstallImage view. A failed load is ignored
 * and Glide handles it as usual.
 */
package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;

/**
 * Image load callback for ad image
 */
class AdImageCallback implements RequestListener<Drawable> {
    final AdInstallCard2 owner;

    AdImageCallback(AdInstallCard2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        owner.viewModel.loadDrawable(resource, owner.binding.appInstallImage);
        // Returning false leaves Glide to finish its default handling, so the target view is still
        // updated.
        return false;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
