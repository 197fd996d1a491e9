/*
 * Glide target that shows a loaded drawable only when the card's current item hash id still equals
 * the one captured at request time. An image that arrives after the card has switched items is
 * dropped, and so is one that arrives while the card holds a null item.
 */
package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalritor.app.database.dao.Feed;

class UrlCheckedImageTarget extends SimpleTarget<Drawable> {
    final ImageCardPresenter presenter;
    final String expectedUrl;

    UrlCheckedImageTarget(final ImageCardPresenter presenter, final String expectedUrl) {
        this.presenter = presenter;
        this.expectedUrl = expectedUrl;
    }

    @Override
    public void onResourceReady(final Drawable resource, final Transition<? super Drawable> transition) {
        final Feed info = presenter.feedItem.getFeed().entity;
        if (info != null && info.getHashId().equals(expectedUrl)) {
            ((ImageCardView) presenter.model).showImage(resource);
        }
    }
}
