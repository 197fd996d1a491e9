/*
 * Glide listener for the content ad's main image: once the image loads, it feeds the same drawable
 * into the card's blurred image background and stack background through the owning presenter's
 * view model.
 */
package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.databinding2.NativeAdBaseBinding;

class AdContentImageListener implements RequestListener<Drawable> {
  final AdContentCardPresenter presenter;

  AdContentImageListener(AdContentCardPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
      DataSource dataSource, boolean isFirstResource) {
    // The cast narrows the presenter's binding to the content ad layout so its two background
    // views can be reached.
    NativeAdBaseBinding binding = (NativeAdBaseBinding) presenter.binding;
    presenter.viewModel.loadDrawable(resource, binding.nativeAdImageBg);
    presenter.viewModel.loadDrawable(resource, binding.nativeAdStackBg);
    // Returning false lets Glide still put the image into the target view.
    return false;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    return false;
  }
}
