/*
 * Card that shows a GIF template ad. Inflation casts the feed item's ad to TemplateCard, applies
 * its display position and type to the image view, and has the view model load the GIF. release
 * then sets the background and the progress-bar tint for day or night mode.
 */
package com.jalritor.app.ui.customView.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;

import app.feed.card.TemplateCard;
import app.databinding2.FrameBaseBinding;
import app.feed.model.item.AdItem;
import app.feed.model.item.FeedItem;

public class GifAdCardPresenter extends BaseCard<FrameBaseBinding, GifAdCardViewModel> implements GifAdCardView {

    public GifAdCardPresenter(FeedItem gifAd, BaseVideoActivity main) {
        super(main);
        // Throws ClassCastException unless the item is an AdItem; inflateBinding reads this field
        // later.
        this.viewModel.gifAd = (AdItem) gifAd;
    }

    @Override
    public void release() {
        int bgId;
        // Night mode gives a dark background with a light progress tint; day mode gives white with
        // a dark blue tint.
        boolean nightMode = viewModel.appSettings.isNightMode();
        if (nightMode) {
            bgId = R.color.night_mode_bg;
            ColorUtils.setTintColor(viewModel.activity, binding.progressBar, R.color.news_load_card_day);
        } else {
            bgId = R.color.white;
            ColorUtils.setTintColor(viewModel.activity, binding.progressBar, R.color.darkBlue);
        }
        binding.rootLayout.setBackgroundResource(bgId);
    }

    @Override
    protected GifAdCardViewModel createViewModel(BaseVideoActivity main) {
        return new GifAdCardViewModel(this, main);
    }

    @Override
    protected FrameBaseBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        super.inflateBinding(inflater, container, attachToRoot);
        AdItem feedItem = viewModel.gifAd;
        TemplateCard ad = (TemplateCard) feedItem.getAd();
        // bindAd writes to binding, so it must run after the parent inflation.
        bindAd(ad);
        return binding;
    }



    private void bindAd(TemplateCard card) {
        String gifImage = card.getGifImage();
        // Display position and type are set on the image view before the GIF request starts.
        binding.image.setDisplayPosition(card.getDisplayPosition());
        binding.image.setDisplayType(card.getDisplayType());
        viewModel.loadGif(gifImage, binding.image);
        release();
    }

    @Override
    public int clearDisposables() {
        return R.layout.card_dfp_gif_ad;
    }
}
