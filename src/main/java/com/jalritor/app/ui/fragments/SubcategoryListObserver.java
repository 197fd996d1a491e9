package com.jalritor.app.ui.fragments;

import com.jalritor.app.database.dao.LiveCard;

import g.b.g.b_2;

import java.util.List;

/**
 * Errors and completion are ignored, and each emitted list goes straight to showSubcategories.
 */
class SubcategoryListObserver extends b_2<List<LiveCard>> {
    final CategoriesWithSearchPresenter presenter;

    SubcategoryListObserver(CategoriesWithSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Throwable e) {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void a(List<LiveCard> serviceList) {
        ((CategoriesView) presenter.model).showSubcategories(serviceList);
    }
}
