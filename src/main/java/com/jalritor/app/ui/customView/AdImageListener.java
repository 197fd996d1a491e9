/*
 * Glide listener that applies a finished ad image only when it is still the image the AdView
 * expects. It compares the load's model with viewModel.label, which refreshAd sets to the URL it
 * requests and clearAdState nulls. A matching image also fades the background out and copies the
 * drawable into the logo.
 */
package com.jalritor.app.ui.customView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.databinding2.StoryItemBinding;

class AdImageListener implements RequestListener<Drawable> {
    final AdView adView;

    AdImageListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure on the target as it normally would.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // A load whose model no longer equals the current label, or that finishes after the label
        // was cleared, returns true, which tells Glide not to set the drawable on the target.
        if (adView.viewModel.label != null && adView.viewModel.label.equals(model.toString())) {
            ((StoryItemBinding) adView.binding).background.setAlpha(0);
            adView.viewModel.loadImage(resource, ((StoryItemBinding) adView.binding).logo);
            return false;
        }
        return true;
    }
}
