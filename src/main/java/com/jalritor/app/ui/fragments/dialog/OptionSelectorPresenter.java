/*
 * Holds the input view, selection listener and options for an OptionSelectorDialog, and builds the
 * list adapter that closes the dialog on a choice. The constructor has the application component
 * inject dependencies.
 */
package com.jalritor.app.ui.fragments.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.customView.OptionItemPresenter;

import app.district.list.OptionValueAdapter;
import app.ui.base.DialogViewModel;

import java.util.List;

public class OptionSelectorPresenter extends DialogViewModel<OptionSelectorView> {

    TextView inputView;
    OptionItemPresenter.OnOptionSelectedListener listener;
    List<String> options;

    public OptionSelectorPresenter(OptionSelectorView model, Activity controller) {
        super(model, controller);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Passing this lets the adapter reach listener and model; the input view's current text seeds
     * the adapter.
     */
    OptionValueAdapter createAdapter() {
        return new OptionAdapter(this, model.getContext(), inputView.getText().toString());
    }

}
