/*
 * Onboarding card that shows three strings in the user's selected language and, through
 * getDisposables, asks the home activity to move to the next page. It has no state, and release
 * does nothing.
 */
package com.jalritor.app.ui.customView.cards;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.BaseCardBinding;
import app.feed.model.Language;
import app.feed.model.item.FeedItem;

public class OnboardingLessIsMoreCard extends BaseCardPresenter<BaseCardBinding> {

    public OnboardingLessIsMoreCard(FeedItem feedItem, BaseVideoActivity activity) {
        super(feedItem, activity);
    }

    @Override
    public void showError(Language selectedLanguage) {
        // Each text is resolved for selectedLanguage, so the card can show a language other than
        // the app's current locale.
        ObjectUtils.setLocalizedText(viewModel.activity, selectedLanguage, binding.footerView,
                R.string.onboarding_less_is_more_title);
        ObjectUtils.setLocalizedText(viewModel.activity, selectedLanguage, binding.subtitleView,
                R.string.onboarding_less_is_more_subtitle);
        ObjectUtils.setLocalizedText(viewModel.activity, selectedLanguage, binding.titleView,
                R.string.onboarding_less_is_more_skip);
    }

    /**
     * The cast requires the hosting activity to be a HomeActivity; any other activity throws
     * ClassCastException.
     */
    @Override
    public void getDisposables() {
        ((HomeActivity) viewModel.activity).goToNextPage();
    }

    @Override
    public int clearDisposables() {
        // The layout id that this card inflates.
        return R.layout.onboarding_less_is_more;
    }

    @Override
    public void release() {

    }
}
