/*
 * Load-more card for news and custom-card feeds, paired with a LoadCardController that holds the
 * feed item. Inflation applies day or night colours through release, then copies the item's
 * loading flag into the controller's loadingState. showError fills the title, subtitle and button
 * with retry texts in the active language.
 */
package com.jalritor.app.ui.customView.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.AbstractBoxBinding;
import app.feed.model.Language;
import app.feed.model.item.CustomCardLoadItem;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsLoadItem;

public class NewsLoadCardPresenter extends BaseCard<AbstractBoxBinding, LoadCardController>
        implements LoadCardView {

    public NewsLoadCardPresenter(FeedItem actionItem, BaseVideoActivity main) {
        super(main);
        // Any FeedItem is accepted, but only NewsLoadItem and CustomCardLoadItem affect the loader
        // and the error title.
        this.viewModel.cardItem = actionItem;
    }

    @Override
    public LoadCardController createViewModel(BaseVideoActivity main) {
        return new LoadCardController(this, main);
    }

    @Override
    protected void showError(Language activeLanguage) {
        // A NewsLoadItem gets the news retry title; every other item, custom cards included, gets
        // the custom card text.
        ObjectUtils.showErrorText(viewModel.activity, activeLanguage, binding.titleView,
                viewModel.cardItem instanceof NewsLoadItem ? R.string.news_load_card_failed_retry : R.string.custom_card_load_card_failed_retry);
        ObjectUtils.showErrorText(viewModel.activity, activeLanguage, binding.subtitleView,
                R.string.news_load_card_failed_swipe);
        ObjectUtils.showErrorText(viewModel.activity, activeLanguage, binding.actionButton,
                R.string.card_load_more_retry);
    }

    @Override
    public void release() {
        // Night colours are the defaults, and the day branch overrides both. Example: in day mode
        // the content layout becomes white, and the top box and overlay get the day colour.
        int bgId = R.color.news_load_card_night;
        int rootId = R.color.night_mode_bg;
        boolean isNightMode = viewModel.appSettings.isNightMode();
        if (isNightMode) {
            ColorUtils.setTintColor(viewModel.activity, binding.progressBar, R.color.news_load_card_day);
            binding.actionButton.setTextColor(ColorUtils.getColor(viewModel.activity, R.color.white));
            binding.actionButton.setBackgroundResource(R.drawable.selector_search_item_night);
        } else {
            ColorUtils.setTintColor(viewModel.activity, binding.progressBar, R.color.news_load_card_night);
            binding.actionButton.setTextColor(ColorUtils.getColor(viewModel.activity, R.color.darkBlue));
            binding.actionButton.setBackgroundResource(R.drawable.selector_search_item_day);
            rootId = R.color.white;
            bgId = R.color.news_load_card_day;
        }
        // The top box and the overlay share one colour; the content layout uses the other.
        binding.boxTopLayout.setBackgroundResource(bgId);
        binding.contentLayout.setBackgroundResource(rootId);
        binding.overlay.setBackgroundResource(bgId);
    }

    @Override
    protected AbstractBoxBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        super.inflateBinding(inflater, container, attachToRoot);
        // Both calls need the binding that the parent call has just filled in.
        release();
        updateLoaderVisibility();
        return binding;
    }

    public void updateLoaderVisibility() {
        FeedItem item = viewModel.cardItem;
        // Items of any other type count as not loading.
        boolean isLoading = false;
        if (item instanceof NewsLoadItem) {
            isLoading = ((NewsLoadItem) item).isLoading();
        } else if (item instanceof CustomCardLoadItem) {
            // For custom card items the expanded flag decides loadingState; completeLoad in the
            // controller clears that same flag.
            isLoading = ((CustomCardLoadItem) item).isExpanded();
        }
        viewModel.loadingState.set(isLoading);
    }

    @Override
    public int clearDisposables() {
        return R.layout.card_news_load;
    }
}
