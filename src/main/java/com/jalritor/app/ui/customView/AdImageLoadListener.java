package com.jalritor.app.ui.customView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.a.h_2;
import com.bumptech.glide.f.g_2;
import com.bumptech.glide.load.a_2;

/**
 * Bound to one ad URL taken when the request was made, so a result that arrives late can be
 * checked against the ad the view shows now.
 */
class AdImageLoadListener implements g_2<Drawable> {

    final AdView adView;
    final String adUrl;

    AdImageLoadListener(AdView adView, String adUrl) {
        this.adView = adView;
        this.adUrl = adUrl;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.B e, Object model, h_2<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, h_2<Drawable> target, a_2 dataSource, boolean isFirstResource) {
        // only hide the placeholder if the loaded image still belongs to the current ad
        if (adView.presenter.adData.entity != null && adView.presenter.adData.entity.getImageUrl().equals(adUrl)) {
            adView.binding.placeholder.setAlpha(0.0f);
            return false;
        }
        // A null entity or a different URL counts as stale. The placeholder is left as it is and
        // true is returned.
        return true;
    }
}
