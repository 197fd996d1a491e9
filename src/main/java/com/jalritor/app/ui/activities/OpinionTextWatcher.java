/*
 * Checks opinion text as it changes on the add-opinion screen: the submit button turns blue for 5
 * to 100 characters and gray otherwise, and reaching 100 shows a localized maximum-length message.
 * Nothing changes while the presenter is submitting.
 */
package com.jalritor.app.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalritor.app.R;
import com.jalritor.app.utils.ObjectUtils;

class OpinionTextWatcher implements TextWatcher {
    final AddFullOpinionActivity activity;

    OpinionTextWatcher(AddFullOpinionActivity addFullOpinionActivity) {
        this.activity = addFullOpinionActivity;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        if (!((AddOpinionPresenter) activity.viewModel).submitting) {
            // Null, under 5 or over 100 characters turns the button gray: 4 characters gray, 5
            // blue, 100 blue, 101 gray.
            if (s == null || s.length() < 5 || s.length() > 100) {
                activity.setSubmitColorGray();
            } else {
                activity.setSubmitColorBlue();
            }
            // At exactly 100 the button stays blue and the limit message still appears.
            if (s.length() >= 100) {
                AddFullOpinionActivity addFullOpinionActivity = activity;
                // The message is looked up in the user's default language, and the limit 100 is
                // appended after a space.
                String format = ObjectUtils.getLocalizedString(addFullOpinionActivity, ((AddOpinionPresenter) addFullOpinionActivity.viewModel).session.getDefaultLanguage(),
                        R.string.error_opinion_max_length);
                addFullOpinionActivity.showErrorMessage(format + " 100");
            }
        }
    }

    public void afterTextChanged(Editable editable) {}
}
