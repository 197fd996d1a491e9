/*
 * Glide listener for the content ad's logo. A failed load switches the card header to the
 * without-logo margins, while a successful load changes nothing.
 */
package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.jalritor.app.application.InShortsApp;

class AdLogoLoadListener implements RequestListener<Drawable> {
    final AdContentCardPresenter presenter;

    AdLogoLoadListener(AdContentCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Only the advertiser and headline margins are recomputed here, and the logo view's
        // visibility is left as it was.
        presenter.applyLogoMargins(false, InShortsApp.getInstance().getImageLoader());
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                     boolean isFirstResource) {
        // Returning false in both callbacks leaves Glide's normal handling of the target in place.
        return false;
    }
}
