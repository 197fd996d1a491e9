/*
 * Card that asks the user to update the app. showError fills the title, subtitle and button in the
 * given language, and release colors the layout for night or day mode as soon as inflation
 * finishes. The view model handles the button press and closing the card.
 */
package com.jalritor.app.ui.customView.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.AbstractButtonItemBinding;
import app.feed.model.CountryCode;
import app.feed.model.Language;

public class ForceUpdateCard extends BaseCard<AbstractButtonItemBinding, ForceUpdateViewModel> implements ForceUpdateView {
    public ForceUpdateCard(BaseVideoActivity activity) {
        super(activity);
    }

    @Override
    protected void showError(Language language) {
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.subtitleText, R.string.card_force_update_title);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.actionButton, R.string.card_force_update_button);

        // A message configured for this language and the default region replaces the bundled
        // subtitle. A null result means no message is configured, so the string resource is used.
        CountryCode countryCode = viewModel.appSettings.getDefaultRegion();
        String text = viewModel.appSettings.getConfigForceUpdateMessage(language, countryCode);
        if(text == null) {
            ObjectUtils.setLocalizedText(viewModel.activity, language, binding.titleText, R.string.card_force_update_subtitle);
        } else {
            binding.titleText.setText(text);
        }
    }

    @Override
    public void release() {
        boolean isNightMode = viewModel.appSettings.isNightMode();
        binding.rootLayout.setBackgroundResource(isNightMode ? R.color.night_mode_bg : R.color.white);
        int titleColor = ColorUtils.getColor(viewModel.activity, isNightMode ? R.color.lighterGray : R.color.darkGray);
        binding.subtitleText.setTextColor(titleColor);
        binding.titleText.setTextColor(titleColor);
    }

    @Override
    protected AbstractButtonItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        super.inflateBinding(inflater, parent, attachToRoot);
        // Colors need the binding, so they are applied only after the base inflation has created
        // it.
        release();
        return binding;
    }

    /**
     * The card passes itself to the view model as its view.
     */
    @Override
    protected ForceUpdateViewModel createViewModel(BaseVideoActivity activity) {
        return new ForceUpdateViewModel(this, activity);
    }

    @Override
    public int clearDisposables() {
        return R.layout.card_force_update;
    }
}
