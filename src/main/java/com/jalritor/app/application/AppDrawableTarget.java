/*
 * Receives a decoded Drawable from a Glide request and stores it in the application's
 * backgroundDrawable field, where getBackgroundDrawable later returns it.
 */
package com.jalritor.app.application;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class AppDrawableTarget extends SimpleTarget<Drawable> {
    final InShortsApp app;

    AppDrawableTarget(InShortsApp app) {
        this.app = app;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        app.backgroundDrawable = resource;
    }
}
