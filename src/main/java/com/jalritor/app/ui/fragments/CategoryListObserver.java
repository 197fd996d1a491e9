package com.jalritor.app.ui.fragments;

import com.jalritor.app.database.dao.Article2;

import g.b.g.b_2;

import java.util.List;

/**
 * Errors and completion are ignored, and each emitted list goes straight to showCategories.
 */
class CategoryListObserver extends b_2<List<Article2>> {
    final CategoriesWithSearchPresenter presenter;

    CategoryListObserver(CategoriesWithSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Throwable e) {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void a(List<Article2> stories) {
        ((CategoriesView) presenter.model).showCategories(stories);
    }
}
