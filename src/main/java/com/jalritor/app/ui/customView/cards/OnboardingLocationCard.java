/*
 * Onboarding card asking for location, with a body, a title, a skip line and an action button, all
 * localised to the selected language. getDisposables advances the home activity's pager, and
 * release does nothing.
 */
package com.jalritor.app.ui.customView.cards;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.ButtonCardBaseBinding;
import app.feed.model.Language;
import app.feed.model.item.FeedItem;

public class OnboardingLocationCard extends BaseCardPresenter<ButtonCardBaseBinding> {

    public OnboardingLocationCard(FeedItem feedItem, BaseVideoActivity activity) {
        super(feedItem, activity);
    }

    @Override
    public void showError(Language selectedLanguage) {
        // The body takes location_title and the title view takes location_msg, each resolved in
        // selectedLanguage.
        ObjectUtils.setLocalizedText(viewModel.activity, selectedLanguage, binding.bodyView,
                R.string.location_title);
        ObjectUtils.setLocalizedText(viewModel.activity, selectedLanguage, binding.titleView,
                R.string.location_msg);
        // The skip text reuses the string from the less-is-more card.
        ObjectUtils.setLocalizedText(viewModel.activity, selectedLanguage, binding.subtitleView,
                R.string.onboarding_less_is_more_skip);
        // The button text is fetched as a localised string and set directly, rather than through
        // setLocalizedText as the other views are.
        String text = ObjectUtils.getLocalizedString(viewModel.activity, selectedLanguage,
                R.string.location_ok);
        binding.actionButton.setText(text);
    }

    /**
     * The cast assumes a HomeActivity host, as the other onboarding cards do.
     */
    @Override
    public void getDisposables() {
        ((HomeActivity) viewModel.activity).goToNextPage();
    }

    @Override
    public int clearDisposables() {
        // The layout id that this card inflates.
        return R.layout.onboarding_location_select;
    }

    @Override
    public void release() {

    }
}
