/*
 * Shows a rate-us prompt card with a header, subtext and action button in the chosen language. It
 * has no feed item; it builds an ArticleCardPresenter, and release is called on inflation so the
 * colours follow night mode from the start.
 */
package com.jalritor.app.ui.customView.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.RatingBaseBinding;
import app.feed.model.Language;

/**
 * Card for Rate Us
 */

public class RateUsCard extends BaseCard<RatingBaseBinding, ArticleCardPresenter> implements ArticleCardView {

    public RateUsCard(BaseVideoActivity activity) {
        super(activity);
    }

    @Override
    protected RatingBaseBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean animate) {
        super.inflateBinding(inflater, container, animate);
        release();
        return binding;
    }

    @Override
    protected ArticleCardPresenter createViewModel(BaseVideoActivity activity) {
        return new ArticleCardPresenter(this, activity);
    }

    @Override
    public int clearDisposables() {
        return R.layout.card_rate_us;
    }

    @Override
    public void showError(Language language) {
        // All three texts, including the button label, are set from localized string resources.
        ObjectUtils.setLocalizedText(viewModel.context, language, binding.headerText, R.string.card_rate_us_title);
        ObjectUtils.setLocalizedText(viewModel.context, language, binding.subtextView, R.string.card_rate_us_subtitle);
        ObjectUtils.setLocalizedText(viewModel.context, language, binding.actionButton, R.string.card_rate_us_button);
    }

    @Override
    public void release() {
        boolean isDarkMode = viewModel.appSettings.isNightMode();
        // Header and subtext share one colour; the action button is not recoloured here.
        int headingTextColor = ColorUtils.getColor(viewModel.context, isDarkMode ? R.color.lighterGray : R.color.darkerGray);
        binding.ratingLayout.setBackgroundResource(isDarkMode ? R.color.night_mode_bg : R.color.white);
        binding.headerText.setTextColor(headingTextColor);
        binding.subtextView.setTextColor(headingTextColor);
    }
}
