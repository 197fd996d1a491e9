/*
 * Base view model for cards, keeping the card's hosting activity and the app preferences that
 * CardViewModelInjector fills in after construction.
 */
package com.jalritor.app.ui.customView.cards;

import app.prefs.AppPreferences;
import app.ui.base.BaseViewModel;

import com.jalritor.app.ui.activities.BaseVideoActivity;

import javax.inject.Inject;

public abstract class BaseCardViewModel<N> extends BaseViewModel<N> {

    /**
     * Package-private so cards read it directly as viewModel.activity.
     */
    BaseVideoActivity activity;

    @Inject
    public AppPreferences appSettings;


    public BaseCardViewModel(N model, BaseVideoActivity activity) {
        super(model, activity);
        this.activity = activity;
    }

    public BaseVideoActivity getActivity() {
        return activity;
    }
}
