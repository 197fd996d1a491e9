/*
 * Text card shown when a feed has nothing to show. showError picks a localized title and subtitle
 * according to the data source's empty type, and release colors the background and both texts for
 * night or day mode.
 */
package com.jalritor.app.ui.customView.cards;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.ItemTextBinding;
import app.feed.model.Language;
import app.feed.model.item.FeedItem;

public class EmptyCard extends BaseEmptyCardPresenter<ItemTextBinding> {

    public EmptyCard(FeedItem item, BaseVideoActivity activity) {
        super(item, activity);
    }

    @Override
    protected void showError(Language language) {
        // Types other than these three cases leave both texts as they were.
        switch (viewModel.dataSource.getType()) {
            case TOSS_EMPTY:
                ObjectUtils.setLocalizedText(viewModel.activity, language, binding.subtitleView, R.string.card_toss_empty_title);
                ObjectUtils.setLocalizedText(viewModel.activity, language, binding.titleView, R.string.card_toss_empty_subtitle);
                break;

            case LIKED_EMPTY:
                ObjectUtils.setLocalizedText(viewModel.activity, language, binding.subtitleView, R.string.card_liked_empty_title);
                ObjectUtils.setLocalizedText(viewModel.activity, language, binding.titleView, R.string.card_liked_empty_subtitle);
                break;

            case EMPTY:
                ObjectUtils.setLocalizedText(viewModel.activity, language, binding.subtitleView, R.string.card_empty_title);
                ObjectUtils.setLocalizedText(viewModel.activity, language, binding.titleView, R.string.card_empty_subtitle);
                break;
        }
    }

    @Override
    public void release() {
        // Night mode is read once, so the background and both text colors always come from the
        // same mode.
        boolean isNightMode = viewModel.appSettings.isNightMode();
        binding.container.setBackgroundResource(isNightMode ? R.color.night_mode_bg : R.color.white);
        int titleColor = ColorUtils.getColor(viewModel.activity, isNightMode ? R.color.lighterGray : R.color.darkerGray);
        binding.subtitleView.setTextColor(titleColor);
        binding.titleView.setTextColor(titleColor);
    }

    /**
     * Layout resource inflated for this card.
     */
    @Override
    public int clearDisposables() {
        return R.layout.card_empty;

    }

}
