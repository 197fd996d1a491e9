/*
 * Shows the end-of-list card with a title and subtitle chosen by the feed item's type. The
 * constructor stores the feed item on the presenter. showError picks localized strings for one of
 * four done types, and release colours the card for day or night.
 */
package com.jalritor.app.ui.customView.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.ListItemBinding;
import app.feed.model.Language;
import app.feed.model.item.FeedItem;

public class DoneCard extends BaseCard<ListItemBinding, SimpleCardPresenter> implements SimpleCardView {
    public DoneCard(FeedItem dataSource, BaseVideoActivity activity) {
        super(activity);

        // Reading viewModel here relies on super(activity) having created it, or this line throws
        // NullPointerException.
        viewModel.dataSource = dataSource;
    }

    @Override
    protected void showError(Language language) {
        // Each done type selects its own title and subtitle strings; MY_FEED_DONE reuses the
        // trending title with its own subtitle, and any other type leaves the inflated text as it
        // is.
        switch (viewModel.dataSource.getType()) {
            case DONE_UNREAD:
                ObjectUtils.setLocalizedText(viewModel.context, language, binding.titleText, R.string.card_done_unread_title);
                ObjectUtils.setLocalizedText(viewModel.context, language, binding.subtitleText, R.string.card_done_unread_subtitle);
                break;

            case DONE_BOOKMARK:
                ObjectUtils.setLocalizedText(viewModel.context, language, binding.titleText, R.string.card_done_bookmark_title);
                ObjectUtils.setLocalizedText(viewModel.context, language, binding.subtitleText, R.string.card_done_bookmark_subtitle);
                break;
            case MY_FEED_DONE:
                ObjectUtils.setLocalizedText(viewModel.context, language, binding.titleText, R.string.card_done_trending_title);
                ObjectUtils.setLocalizedText(viewModel.context, language, binding.subtitleText, R.string.card_my_feed_done_subtitle);
                break;
            case DONE_TRENDING:
                ObjectUtils.setLocalizedText(viewModel.context, language, binding.titleText, R.string.card_done_trending_title);
                ObjectUtils.setLocalizedText(viewModel.context, language, binding.subtitleText, R.string.card_done_trending_subtitle);
                break;
            default:
                break;
        }
    }

    @Override
    public void release() {
        // Title and subtitle share one colour, light gray at night and dark gray by day, over the
        // matching background.
        boolean isDarkMode = viewModel.appSettings.isNightMode();
        binding.root.setBackgroundResource(isDarkMode ? R.color.night_mode_bg : R.color.white);
        int textColor = ColorUtils.getColor(viewModel.context, isDarkMode ? R.color.lighterGray : R.color.darkGray);
        binding.titleText.setTextColor(textColor);
        binding.subtitleText.setTextColor(textColor);
    }

    @Override
    public int clearDisposables() {
        // Returns the card_done layout resource id.
        return R.layout.card_done;
    }

    @Override
    protected SimpleCardPresenter createViewModel(BaseVideoActivity activity) {
        return new SimpleCardPresenter(this, activity);
    }

    @Override
    protected ListItemBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean animate) {
        super.inflateBinding(inflater, container, animate);
        // Colours are applied right after inflation, so the card matches the current mode when it
        // is first shown.
        release();
        return binding;
    }
}
