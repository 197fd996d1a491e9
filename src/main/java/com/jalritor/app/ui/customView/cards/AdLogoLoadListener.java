package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.a.h_2;
import com.bumptech.glide.f.g_2;
import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.b.B;
import com.jalritor.app.application.InShortsApp;

/**
 * Load callbacks for the ad logo. Only a failure changes the layout.
 */
class AdLogoLoadListener implements g_2<Drawable> {
    final AdContentCardPresenter presenter;

    AdLogoLoadListener(AdContentCardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * On failure the margins switch to the no-logo values, but the logo view keeps the visibility
     * set in bindViews.
     */
    @Override
    public boolean a(B exception, Object model, h_2<Drawable> target, boolean isFirstResource) {
        presenter.applyLogoMargins(false, InShortsApp.getInstance().getImageLoader());
        return false;
    }

    /**
     * A successful load leaves the margins as laid out.
     */
    @Override
    public boolean a(Drawable resource, Object model, h_2<Drawable> target, a_2 dataSource,
                     boolean isFirstResource) {
        return false;
    }
}
