/*
 * Glide listener that, once a drawable is ready, schedules the host video card to fit its poster
 * to the image and leaves load failures to Glide.
 */
package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

import app.databinding2.CardWebViewBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class DrawableLoadListener implements RequestListener<Drawable> {

         final DfpVideoCardView host;

         DrawableLoadListener(DfpVideoCardView host) {
            this.host = host;
         }

         @Override
         public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean firstResource) {
            ((CardWebViewBinding) host.binding).card.post(() -> {
               host.fitPosterToImage();
            });
            return false;
         }

         @Override
         public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean firstResource) {
            return false;
         }
      }
