/*
 * Glide target for a fullscreen video card's background image. When the drawable is ready it is
 * set as the media container's background if requested, and it is also loaded into the icon image
 * unless the card has a custom background.
 */
package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalritor.app.application.GlideHelper;

class BackgroundImageTarget extends SimpleTarget<Drawable> {
    /**
     * Fixed at construction; when false, the drawable can only reach the icon.
     */
    final boolean applyToBackground;
    final DfpFullscreenVideoCardPresenter holder;

    BackgroundImageTarget(final DfpFullscreenVideoCardPresenter holder, final boolean applyToBackground) {
        this.holder = holder;
        this.applyToBackground = applyToBackground;
    }

    @Override
    public void onResourceReady(final Drawable resource, final Transition<? super Drawable> transition) {
        if (applyToBackground) {
            ViewCompat.setBackground(holder.binding.mediaContainer, resource);
        }
        if (!holder.hasCustomBackground) {
            GlideHelper.with(holder.binding.getRoot().getContext())
                       .load(resource)
                       .into(holder.binding.iconImage);
        }
    }

}
