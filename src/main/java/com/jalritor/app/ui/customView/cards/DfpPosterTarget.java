package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalritor.app.application.GlideHelper;

  /**
   * Target for the blurred background image of the video card
   */
  class DfpPosterTarget extends SimpleTarget<Drawable> {

    final DfpVideoCardView  owner;
    final boolean videoAd;

    DfpPosterTarget(DfpVideoCardView owner, boolean videoAd) {

      this.owner = owner;
      this.videoAd = videoAd;
    }

    @Override
    public void onResourceReady(Drawable resource,
        Transition<? super Drawable> transition) {

      // Video ads show the blurred image behind the video itself.
      if (this.videoAd) {

        // use the resource as video container background
        ViewCompat.setBackground(owner.binding.mediaFrame, resource);
      }

      // A parsed CTA color takes precedence, so the blurred image becomes the card background only
      // when no color was set.
      if (!owner.hasBackgroundColor) {

        // set as bg
        GlideHelper.with(owner.binding.getRoot().getContext())
            .load(resource)
            .into(owner.binding.stackBg);
      }
    }
  }
