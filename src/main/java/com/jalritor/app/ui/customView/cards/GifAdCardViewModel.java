/*
 * View model for the GIF ad card. It loads the GIF with Glide into the card's image view and
 * exposes the loading state for binding. It forwards a click on the ad to the native template ad
 * after registering the ad as pending.
 */
package com.jalritor.app.ui.customView.cards;

import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import ads.fullpage.FullPageAdsManager;
import app.feed.card.TemplateCard;
import app.feed.model.item.AdItem;

public class GifAdCardViewModel extends BaseCardViewModel<GifAdCardView> {
    FullPageAdsManager clickTracker;
    AdItem gifAd;
    /**
     * Starts true, so the loading state holds until GifImageLoadListener sets it false on success.
     */
    public final ObservableBoolean loadingState = new ObservableBoolean(true);

    public GifAdCardViewModel(GifAdCardView itemView, BaseVideoActivity main) {
        super(itemView, main);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    void loadGif(String url, ImageView imageView) {
        // The application context ties the request to the application's lifecycle. The GIF is kept
        // at its original size and fades in over 700 ms.
        GlideHelper.with(InShortsApp.getInstance())
                .load(url)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .transition(DrawableTransitionOptions.withCrossFade(700))
                .addListener(new GifImageLoadListener(this))
                .into(imageView);
    }

    public AdItem getGifAd() {
        return gifAd;
    }

    public void onCloseClicked() {
        model.onViewReady();
    }

    public void onRetryClicked() {
        TemplateCard card = (TemplateCard) gifAd.getAd();
        // The ad is registered with clickTracker before the click is performed on the template ad.
        clickTracker.setPendingAd(card);
        NativeCustomTemplateAd tplAd = card.getTemplateAd();
        tplAd.performClick("GifImage");
    }

}
