/*
 * Base for empty-state cards. It pairs each card with an EmptyCardViewModel that holds the feed
 * item, and after inflation it applies the subclass's colors through release.
 */
package com.jalritor.app.ui.customView.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.activities.BaseVideoActivity;

import app.feed.model.item.FeedItem;

public abstract class BaseEmptyCardPresenter<B extends ViewDataBinding> extends BaseCard<B, EmptyCardViewModel>
        implements EmptyCardView {

    @Override
    protected B inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean b) {
        // The result of the super call is ignored, and the inherited binding field is returned
        // after release has styled it.
        super.inflateBinding(inflater, parent, b);
        release();
        return binding;
    }

    public BaseEmptyCardPresenter(FeedItem item, BaseVideoActivity activity) {
        // viewModel is read right after super(activity), so the base constructor must already have
        // created it through createViewModel.
        super(activity);
        ((EmptyCardViewModel) viewModel).dataSource = item;

    }

    @Override
    protected EmptyCardViewModel createViewModel(BaseVideoActivity activity) {
        return new EmptyCardViewModel(this, activity);
    }
}
