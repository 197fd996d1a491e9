package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.a.h_2;
import com.bumptech.glide.f.g_2;
import com.bumptech.glide.load.a_2;

/**
 * Image load callback for ad image
 */
class AdImageCallback implements g_2<Drawable> {
    final AdInstallCard2 owner;

    AdImageCallback(AdInstallCard2 owner) {
        this.owner = owner;
    }

    /**
     * Copies the loaded drawable into the owner's media image; always returns false.
     */
    @Override
    public boolean a(Drawable resource, Object model, h_2<Drawable> target, a_2 dataSource, boolean isFirstResource) {
        owner.viewModel.loadDrawable(resource, owner.binding.mediaImage);
        return false;
    }

    /**
     * Load failures are ignored; always returns false.
     */
    @Override
    public boolean a(com.bumptech.glide.load.b.B e, Object model, h_2<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
