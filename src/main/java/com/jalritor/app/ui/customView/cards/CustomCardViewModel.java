/*
 * View model for web-based cards. An observable loading flag drives the card's loading and error
 * display, and subclasses supply the URL, link target, video flag and touch rules that
 * BaseCustomCard reads during inflation.
 */
package com.jalritor.app.ui.customView.cards;

import androidx.databinding.ObservableBoolean;

import com.jalritor.app.ui.activities.BaseVideoActivity;

public abstract class CustomCardViewModel extends BaseCardViewModel<CustomCardView> {

    public CustomCardViewModel(CustomCardView view, BaseVideoActivity activity) {
        super(view, activity);
    }

    /**
     * Observed through data binding. It is true during a load or while the error view is up, and
     * becomes false when a load finishes without a main-frame error.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);

    public void onBack() {
        model.onViewReady();
    }
    public void refresh() {
        activity.setBottomBarVisibility((Boolean) null);
    }

    /**
     * These are package-private abstract methods, so subclasses must be in this package.
     */
    abstract String getLinkType();
    abstract String getBaseUrl();
    abstract boolean isVideo();
    abstract boolean consumeHorizontalTouches();
    abstract boolean consumeVerticalTouches();
    abstract boolean consumeTouches();
}
