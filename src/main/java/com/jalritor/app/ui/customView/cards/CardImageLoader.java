package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.f.g_2;
import com.bumptech.glide.load.d.e.c_2;
import com.jalritor.app.application.AppRequestOptions;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;

import app.feed.model.item.AdItem;

import i.a.a.a.b_2;

/**
 * View model for native ad cards. adData is assigned by NativeAdCardPresenter right after
 * construction.
 */
public class CardImageLoader extends BaseCardViewModel<NativeAdCardView> {
    AdItem adData;

    public CardImageLoader(NativeAdCardView dataSource, BaseVideoActivity activity) {
        super(dataSource, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * The listener receives the load callbacks, and AdContentCardPresenter uses them to fill the
     * backgrounds or fix margins.
     */
    void loadUrl(String url, ImageView im, g_2<Drawable> requestListener) {
        // Integer.MIN_VALUE keeps the original image size
        GlideHelper.with(app).a_6(url).a(Integer.MIN_VALUE, Integer.MIN_VALUE).b_5()
                .b_6(requestListener).a(im);
    }

    /**
     * Null drawables and c_2 instances are skipped, so only other drawables are drawn into the
     * target view.
     */
    void loadDrawable(Drawable drawable, ImageView im) {
        if (drawable != null && !(drawable instanceof c_2)) {
            GlideHelper.with(app).d_5(drawable).b_5()
                    .a(AppRequestOptions.fromTransformation(new b_2(16, 8))).a(im);
        }
    }
}
