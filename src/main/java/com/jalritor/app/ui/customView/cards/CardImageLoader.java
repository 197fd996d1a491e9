/*
 * View model behind native ad cards. It keeps the ad feed item and loads images through Glide,
 * either straight from a URL with a caller's listener or as a blurred copy of a drawable that has
 * already loaded.
 */
package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.jalritor.app.application.AppRequestOptions;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;

import app.feed.model.item.AdItem;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class CardImageLoader extends BaseCardViewModel<NativeAdCardView> {
    /**
     * Set by NativeAdCardPresenter's constructor, and AdContentCardPresenter reads the native ad
     * from it.
     */
    AdItem adData;

    public CardImageLoader(NativeAdCardView dataSource, BaseVideoActivity activity) {
        super(dataSource, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    void loadUrl(String url, ImageView im, RequestListener<Drawable> requestListener) {
        // Integer.MIN_VALUE keeps the original image size
        GlideHelper.with(InShortsApp.getInstance()).load(url).override(Integer.MIN_VALUE, Integer.MIN_VALUE).centerCrop()
                .listener(requestListener).into(im);
    }

    /**
     * Null drawables and GifDrawable instances are skipped, so only other drawables are drawn into
     * the target view.
     */
    void loadDrawable(Drawable drawable, ImageView im) {
        if (drawable != null && !(drawable instanceof GifDrawable)) {
            // BlurTransformation(16, 8) blurs with radius 16 after downsampling by 8, which gives
            // a soft background rather than a sharp copy of the image.
            GlideHelper.with(InShortsApp.getInstance()).load(drawable).centerCrop()
                    .apply(AppRequestOptions.fromTransformation(new BlurTransformation(16, 8))).into(im);
        }
    }
}
