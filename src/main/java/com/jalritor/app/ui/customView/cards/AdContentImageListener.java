package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.a.h_2;
import com.bumptech.glide.f.g_2;
import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.b.B;

import app.databinding2.NativeAdBaseBinding;

/**
 * Load callbacks for the main ad image. A loaded drawable is reused for both background views.
 */
class AdContentImageListener implements g_2<Drawable> {
  final AdContentCardPresenter presenter;

  AdContentImageListener(AdContentCardPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The cast holds because AdContentCardPresenter binds NativeAdBaseBinding. The same resource is
   * drawn into two views.
   */
  @Override
  public boolean a(Drawable resource, Object model, h_2<Drawable> target,
      a_2 dataSource, boolean isFirstResource) {
    NativeAdBaseBinding binding = (NativeAdBaseBinding) presenter.binding;
    presenter.viewModel.loadDrawable(resource, binding.imageBackground);
    presenter.viewModel.loadDrawable(resource, binding.stackBackground);
    return false;
  }

  /**
   * A failed load leaves both backgrounds untouched.
   */
  @Override
  public boolean a(B e, Object model, h_2<Drawable> target, boolean isFirstResource) {
    return false;
  }
}
