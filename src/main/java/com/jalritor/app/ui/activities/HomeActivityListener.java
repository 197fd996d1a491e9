/*
 * Holds the HomeActivity as a categories-with-search selection callback; it declares no methods of
 * its own.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.ui.fragments.CategoriesWithSearchPresenter;

public final class HomeActivityListener implements CategoriesWithSearchPresenter.SelectionCallback {

    private final HomeActivity activity;

    public HomeActivityListener(HomeActivity activity) {
        this.activity = activity;
    }
}
