/*
 * Card at the end of search results that shows one of three panels, chosen by its
 * SearchLoadingItem's state: a loading message, an end-of-results panel, or a network error with a
 * retry action. release picks the panel and its day/night colors, and inflateBinding calls release
 * right after inflating so the card is styled from the start. shouldRetain returns true only while
 * the item's isShowResults flag is false.
 */
package com.jalritor.app.ui.customView.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.SearchResultBinding;
import app.feed.model.Language;
import app.feed.model.item.FeedItem;
import app.feed.model.item.SearchLoadingItem;

public class SearchLoadingCardPresenter
        extends BaseCard<SearchResultBinding, SearchLoadingCardViewModel> implements SearchLoadingCardView {

    @Override
    public int clearDisposables() {
        return R.layout.card_search_loading;
    }

    public SearchLoadingCardPresenter(FeedItem item, BaseVideoActivity activity) {
        // The feed item must be a SearchLoadingItem, and it is stored on the view model as the
        // state that release switches on.
        super(activity);
        ((SearchLoadingCardViewModel) viewModel).state = (SearchLoadingItem) item;
    }

    @Override
    public void release() {
        boolean night = ((SearchLoadingCardViewModel) viewModel).appSettings.isNightMode();
        // Each branch makes exactly one of leftLayout, rightLayout and errorView visible and hides
        // the other two.
        switch (((SearchLoadingCardViewModel) viewModel).state.getState()) {
            case LOADING:
                binding.leftLayout.setVisibility(View.VISIBLE);
                binding.errorView.setVisibility(View.GONE);
                binding.rightLayout.setVisibility(View.GONE);

                Language language = ((SearchLoadingCardViewModel) viewModel).appSettings.getDefaultLanguage();
                // If results are being shown, the first-load message is chosen; otherwise the
                // generic loading text is used.
                int textRes = ((SearchLoadingCardViewModel) viewModel).state.isShowResults()
                        ? R.string.search_loading_text_first
                        : R.string.search_loading_text;
                binding.subtitleView.setText(ObjectUtils.getLocalizedString(
                        ((SearchLoadingCardViewModel) viewModel).activity, language, textRes));
                binding.subtitleView.setTextColor(ColorUtils.getColor(
                        ((SearchLoadingCardViewModel) viewModel).activity,
                        night ? R.color.lighterGray : R.color.darkerGray));
                binding.subtitleView
                        .setTextColor(
                                ColorUtils.getColor(((SearchLoadingCardViewModel) viewModel).activity,
                                        night ? R.color.white : R.color.search_error_text));
                // Only the left panel, the one visible in this state, gets a background here.
                binding.leftLayout.setBackgroundResource(night ? R.color.night_mode_bg : R.color.white);
                break;

            case DONE:
                binding.leftLayout.setVisibility(View.GONE);
                binding.errorView.setVisibility(View.GONE);
                binding.rightLayout.setVisibility(View.VISIBLE);
                binding.rightLayout.setBackgroundResource(night ? R.color.night_mode_bg : R.color.white);
                // The end-of-results panel uses a fixed icon and day/night colors for its title
                // and subtitle.
                binding.imageView.setImageResource(R.drawable.ic_end_of_results);
                binding.searchTitleView.setTextColor(ColorUtils
                        .getColor(((SearchLoadingCardViewModel) viewModel).activity,
                                night ? R.color.done_title_night : R.color.done_title_day));
                binding.searchSubtitleView.setTextColor(ColorUtils
                        .getColor(((SearchLoadingCardViewModel) viewModel).activity,
                                night ? R.color.done_title_subtitle_night : R.color.done_title_subtitle));
                break;

            // Any state other than LOADING and DONE falls through to here and shows the error
            // view.
            default:
                binding.errorView.setVisibility(View.VISIBLE);
                binding.leftLayout.setVisibility(View.GONE);
                binding.rightLayout.setVisibility(View.GONE);
                binding.errorView.setErrorContent(R.drawable.ic_error, R.string.native_btn_text,
                        R.string.search_network_error_title, R.string.search_short_network_error_body);
                binding.errorView.updateBackground();
                // The retry callback calls the activity's onFocusLost rather than reloading inside
                // the card.
                binding.errorView.getViewModel()
                        .setCallback(() -> ((SearchLoadingCardViewModel) viewModel).activity.onFocusLost());
                break;
        }

    }

    @Override
    public boolean shouldRetain() {
        return !((SearchLoadingCardViewModel) viewModel).state.isShowResults();
    }

    @Override
    protected SearchResultBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean b) {
        super.inflateBinding(inflater, parent, b);
        // Styles the card straight after inflation, so the panel matching the current state shows
        // from the start.
        release();
        return binding;
    }

    @Override
    protected SearchLoadingCardViewModel createViewModel(BaseVideoActivity activity) {
        return new SearchLoadingCardViewModel(this, activity);
    }
}
