/*
 * Glide callback for an ad image request that checks, once the drawable arrives, whether the ad
 * view still shows the ad this request was made for. Only when the URLs match does it hide the
 * placeholder background and let Glide display the image.
 */
package com.jalritor.app.ui.customView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;

class AdImageLoadListener implements RequestListener<Drawable> {

    final AdView adView;
    final String adUrl;

    AdImageLoadListener(AdView adView, String adUrl) {
        this.adView = adView;
        this.adUrl = adUrl;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // only hide the placeholder if the loaded image still belongs to the current ad
        if (adView.viewModel.adData.entity != null && adView.viewModel.adData.entity.getImageUrl().equals(adUrl)) {
            adView.binding.background.setAlpha(0.0f);
            // Returning false lets Glide put the drawable into the target. Returning true marks
            // the result as handled, so an image for an ad that has since been replaced is never
            // shown.
            return false;
        }
        return true;
    }
}
