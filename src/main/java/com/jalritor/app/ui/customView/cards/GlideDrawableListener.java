/*
 * Glide listener that lets a loaded drawable through only while the card still holds the item it
 * was requested for. On a match it shows the image through the card's model and returns false, so
 * Glide also delivers the drawable to the target. On a mismatch or a null item it returns true, so
 * Glide treats the load as handled and the target gets nothing.
 */
package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.jalritor.app.database.dao.Feed;

class GlideDrawableListener implements RequestListener<Drawable> {
    final ImageCardPresenter presenter;
    final String expectedUrl;

    GlideDrawableListener(final ImageCardPresenter presenter, final String expectedUrl) {
        this.presenter = presenter;
        this.expectedUrl = expectedUrl;
    }

    @Override
    public boolean onLoadFailed(final GlideException e, final Object o, final Target<Drawable> target, final boolean b) {
        // Returning false lets Glide's normal failure handling reach the target.
        return false;
    }

    @Override
    public boolean onResourceReady(final Drawable drawable, final Object o, final Target<Drawable> target, final DataSource dataSource, final boolean b) {
        return notifyDrawable(drawable);
    }

    // Shows the drawable only while the card still holds the news item it was requested for
    private boolean notifyDrawable(final Drawable drawable) {
        final Feed info = presenter.feedItem.getFeed().entity;
        if (info != null && info.getHashId().equals(expectedUrl)) {
            ((ImageCardView) presenter.model).showImage(drawable);
            return false;
        }
        return true;
    }
}
