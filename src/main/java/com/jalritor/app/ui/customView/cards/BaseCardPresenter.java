/*
 * Abstract card base that wraps an onboarding feed item and pairs the card with a
 * NewsFeedController built from the card itself and the activity. It implements the CardListView
 * callbacks as empty methods, so subclasses override only the ones they need. showError and
 * inflateBinding pass through to the parent, and inflateBinding returns the binding field that the
 * parent call fills in.
 */
package com.jalritor.app.ui.customView.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.activities.BaseVideoActivity;

import app.feed.model.Language;
import app.feed.model.item.FeedItem;
import app.feed.model.item.OnboardingItem;
import app.model.district.District;

import java.util.List;

public abstract class BaseCardPresenter<B extends ViewDataBinding>
        extends BaseCard<B, NewsFeedController> implements CardListView {
    protected OnboardingItem item;

    public BaseCardPresenter(FeedItem onboardingItem, BaseVideoActivity main) {
        super(main);
        // The cast throws ClassCastException unless the item passed in is an OnboardingItem.
        item = (OnboardingItem) onboardingItem;
    }

    @Override
    public void showError(Language activeLanguage) {
        super.showError(activeLanguage);
    }

    @Override
    protected B inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        super.inflateBinding(inflater, container, attachToRoot);
        return binding;
    }

    @Override
    protected NewsFeedController createViewModel(BaseVideoActivity main) {
        return new NewsFeedController(this, main);
    }

    @Override
    public void showCards(List<District> cardList) {
    }

    @Override
    public void showFeed(Language language) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void getDisposables() {
    }
}
