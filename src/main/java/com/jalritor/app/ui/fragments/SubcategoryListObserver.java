/*
 * Receives the topic list from CategoriesWithSearchPresenter.loadSubcategories and passes each
 * emitted list to the view's showSubcategories. Errors and completion are ignored, so a failed
 * load changes nothing here.
 */
package com.jalritor.app.ui.fragments;

import com.jalritor.app.database.dao.LiveCard;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

class SubcategoryListObserver extends DisposableObserver<List<LiveCard>> {
    final CategoriesWithSearchPresenter presenter;

    SubcategoryListObserver(CategoriesWithSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(List<LiveCard> serviceList) {
        ((CategoriesView) presenter.model).showSubcategories(serviceList);
    }
}
