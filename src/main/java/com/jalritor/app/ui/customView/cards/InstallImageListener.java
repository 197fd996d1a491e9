/*
 * Glide listener for the app-install card's hero image. When the image is ready, it passes the
 * same drawable twice through the owner's view model, once into imageBg and once into stackBg.
 * Failures are passed back to Glide unhandled.
 */
package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class InstallImageListener implements RequestListener<Drawable> {

  final AppInstallCard owner;

  InstallImageListener(AppInstallCard owner) {

    this.owner = owner;
  }

  @Override
  public boolean onResourceReady(Drawable resource,
      Object ignore,
      Target<Drawable> target,
      DataSource source,
      boolean isFirstResource) {

    // set as image and stack background
    owner.viewModel.loadDrawable(resource, owner.binding.imageBg);
    // The same drawable serves two views, so the stack background reuses the hero image without a
    // second download.
    owner.viewModel.loadDrawable(resource, owner.binding.stackBg);

    // False lets Glide still put the image into the hero view it was loaded into.
    return false;
  }

  @Override
  public boolean onLoadFailed(GlideException glideException,
      Object ignore,
      Target<Drawable> target,
      boolean isFirstResource) {
    // On failure neither background is set, and Glide's default failure handling runs.
    return false;
  }
}
