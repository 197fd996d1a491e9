/*
 * Bottom-sheet dialog that lists string options in a vertically scrolling RecyclerView. The nested
 * builder gathers an input TextView, a selection listener and the option list. Its build method
 * creates the dialog and an OptionSelectorPresenter bound to it and the given Activity, copies the
 * values onto the presenter and installs it as viewModel. When the view is created the presenter
 * supplies an OptionAdapter and the dialog hands it the options. A tap in the list then reaches
 * the listener through the presenter before the dialog closes.
 */
package com.jalritor.app.ui.fragments.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.RecyclerFragmentBindingBase;
import app.district.list.OptionValueAdapter;
import app.ui.base.BindingBottomSheetDialogFragment;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.OptionItemPresenter;

import java.util.List;

public class OptionSelectorDialog extends BindingBottomSheetDialogFragment<RecyclerFragmentBindingBase, OptionSelectorPresenter> implements OptionSelectorView {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_option_selector;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // createAdapter reads the input view's current text, so setInputView must have been called
        // on the builder before the dialog is shown.
        OptionValueAdapter adapter = viewModel.createAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOptions(viewModel.options);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return binding.getRoot();
    }

    public static class OptionSelectorBuilder {
        private TextView inputView;
        private OptionItemPresenter.OnOptionSelectedListener listener;
        private List<String> options;

        public OptionSelectorBuilder setInputView(TextView inputView) {
            this.inputView = inputView;
            return this;
        }

        public OptionSelectorBuilder setListener(OptionItemPresenter.OnOptionSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public OptionSelectorBuilder setOptions(List<String> options) {
            this.options = options;
            return this;
        }

        /**
         * The builder's values are assigned by reference, so later changes to the passed options
         * list also show up in the presenter.
         */
        public OptionSelectorDialog build(Activity provider) {
            OptionSelectorDialog optionSelectorDialog = new OptionSelectorDialog();
            OptionSelectorPresenter optionSelectorPresenter = new OptionSelectorPresenter(optionSelectorDialog, provider);
            optionSelectorPresenter.inputView = inputView;
            optionSelectorPresenter.listener = listener;
            optionSelectorPresenter.options = options;
            optionSelectorDialog.viewModel = optionSelectorPresenter;

            return optionSelectorDialog;
        }
    }
}
