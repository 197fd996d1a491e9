/*
 * Bottom-sheet confirmation dialog whose texts and colour come from a ConfirmationPresenter. The
 * nested builder collects the message, button labels, listener and highlight flag. Its build
 * method creates the dialog and a presenter tied to it and to the given Activity, copies the
 * values onto the presenter and installs it as the dialog's viewModel. onCreateView reads those
 * presenter fields into the bound views, so the dialog depends on viewModel being set, as build
 * does, before its view is created.
 */
package com.jalritor.app.ui.fragments.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.HeaderTextsBinding;
import app.ui.base.BindingBottomSheetDialogFragment;

import com.jalritor.app.R;
import com.jalritor.app.utils.ColorUtils;

public class ConfirmationDialog extends BindingBottomSheetDialogFragment<HeaderTextsBinding, ConfirmationPresenter> implements ConfirmationView {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirmation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The message is parsed as HTML, so markup in it is rendered as formatting rather than
        // shown literally.
        binding.footerText.setText(Html.fromHtml(viewModel.message));
        // The positive label goes into subtitleText and the negative label into titleText; only
        // subtitleText gets the highlight colour below.
        binding.subtitleText.setText(viewModel.positiveText);
        binding.titleText.setText(viewModel.negativeText);

        // Highlighted dialogs colour the positive label with record_color, all others with
        // darkBlue.
        if (viewModel.highlighted) {
            binding.subtitleText.setTextColor(ColorUtils.getColor(getContext(), R.color.record_color));
        } else {
            binding.subtitleText.setTextColor(ColorUtils.getColor(getContext(), R.color.darkBlue));
        }

        return binding.getRoot();
    }

    public static class ConfirmationBuilder {

        private String message;
        private ConfirmationPresenter.ConfirmationListener listener;
        private String positiveText;
        private String negativeText;

        public ConfirmationBuilder setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
            return this;
        }

        /**
         * Defaults to false, so the darkBlue colour is used unless setHighlighted(true) is called.
         */
        private boolean highlighted = false;

        public ConfirmationBuilder setMessage(final String message) {
            this.message = message;
            return this;
        }

        public ConfirmationBuilder setNegativeText(final String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public ConfirmationBuilder setPositiveText(final String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public ConfirmationBuilder setListener(final ConfirmationPresenter.ConfirmationListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a fresh dialog and presenter, so one builder can produce several
         * dialogs sharing the same values.
         */
        public ConfirmationDialog build(Activity provider) {
            ConfirmationDialog optionSelectorDialog = new ConfirmationDialog();
            ConfirmationPresenter confirmationSelectorPresenter = new ConfirmationPresenter(optionSelectorDialog, provider);

            confirmationSelectorPresenter.message = message;
            confirmationSelectorPresenter.positiveText = positiveText;
            confirmationSelectorPresenter.negativeText = negativeText;
            confirmationSelectorPresenter.listener = listener;
            confirmationSelectorPresenter.highlighted = highlighted;
            optionSelectorDialog.viewModel = confirmationSelectorPresenter;

            return optionSelectorDialog;
        }
    }
}
