/*
 * Glide listener that mirrors an ad image's load result into the presenter's loading flag: false
 * when the image is ready, true when loading fails.
 */
package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class AdImageLoadListener implements RequestListener<Drawable> {
  final AdCardPresenter2 presenter;

  AdImageLoadListener(AdCardPresenter2 presenter) {
    this.presenter = presenter;
  }

  @Override
  public boolean onLoadFailed(
      GlideException e,
      Object model,
      Target<Drawable> target,
      boolean isFirstResource) {
    presenter.loading.set(true);
    // Returning false lets Glide go on with its default handling of the failure.
    return false;
  }

  @Override
  public boolean onResourceReady(
      Drawable resource,
      Object model,
      Target<Drawable> target,
      DataSource dataSource,
      boolean isFirstResource) {
    presenter.loading.set(false);
    // Returning false lets Glide set the drawable on the target itself.
    return false;
  }
}
