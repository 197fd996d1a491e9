/*
 * Rebuilds the factory's item list from each emitted article list. It builds a fresh list and then
 * assigns it, so a list that getViewAt may be reading is never changed in place.
 */
package com.jalritor.app.ui.widget;

import com.jalritor.app.utils.ObjectUtils;

import app.feed.model.ArticleInfo;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * This is used to populate the widget
 */
class WidgetItemsCallback implements Observer<List<ArticleInfo>> {

    private final NewsWidgetFactory factory;

    public WidgetItemsCallback(NewsWidgetFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(List<ArticleInfo> articles) {
        List<WidgetItem> items = new ArrayList<>();
        // An empty or null result yields no rows at all, not even load-more, so the count is 0 and
        // the provider's empty view shows.
        if (!ObjectUtils.isEmpty(articles)) {
            for (ArticleInfo article : articles) {
                items.add(new WidgetItem(article));
            }
            // add load more item
            items.add(new WidgetItem(WidgetItem.ItemType.LOAD_MORE));
        }

        factory.items = items;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
