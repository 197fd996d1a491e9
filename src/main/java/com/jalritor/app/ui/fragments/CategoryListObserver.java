/*
 * Receives the combined feed from CategoriesWithSearchPresenter.loadCategories and passes each
 * emitted list to the view's showCategories. Errors and completion are ignored, so a failed load
 * changes nothing here.
 */
package com.jalritor.app.ui.fragments;

import com.jalritor.app.database.dao.Article2;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

class CategoryListObserver extends DisposableObserver<List<Article2>> {
    final CategoriesWithSearchPresenter presenter;

    CategoryListObserver(CategoriesWithSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(List<Article2> stories) {
        ((CategoriesView) presenter.model).showCategories(stories);
    }
}
