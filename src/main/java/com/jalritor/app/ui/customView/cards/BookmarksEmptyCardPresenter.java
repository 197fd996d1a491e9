/*
 * Empty-state card for bookmarks. It inflates the empty-bookmarks layout, fills its title and
 * subtitle in a given language and colors them for day or night.
 */
package com.jalritor.app.ui.customView.cards;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.AbstractTitledItemBinding;
import app.feed.model.Language;
import app.feed.model.item.FeedItem;

public class BookmarksEmptyCardPresenter extends BaseEmptyCardPresenter<AbstractTitledItemBinding> {

    @Override
    public int clearDisposables() {
        return R.layout.card_empty_bookmarks;
    }


    public BookmarksEmptyCardPresenter(FeedItem item, BaseVideoActivity activity) {
        super(item, activity);
    }

    /**
     * Sets the title and subtitle from string resources in the passed language.
     */
    @Override
    protected void showError(Language language) {
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.titleText, R.string.card_empty_bookmarks_title);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.subtitleText,
                R.string.card_empty_bookmarks_subtitle);
    }

    @Override
    public void release() {
        boolean night = viewModel.appSettings.isNightMode();
        // The background is night_mode_bg at night and white by day.
        binding.rootLayout.setBackgroundResource(night ? R.color.night_mode_bg : R.color.white);
        // Title and subtitle share one text color: lighterGray at night and darkerGray by day.
        int textColorRes = night ? R.color.lighterGray : R.color.darkerGray;
        int textcolor = ColorUtils
                .getColor(((EmptyCardViewModel) viewModel).activity, textColorRes);
        binding.titleText.setTextColor(textcolor);
        binding.subtitleText.setTextColor(textcolor);
    }
}
