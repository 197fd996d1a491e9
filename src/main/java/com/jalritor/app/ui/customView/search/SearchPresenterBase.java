/*
 * Base view model whose constructor passes the view and context to LinearViewModel and then has
 * the app component inject its dependencies. It declares no members of its own.
 */
package com.jalritor.app.ui.customView.search;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;

import app.ui.base.LinearViewModel;

public class SearchPresenterBase extends LinearViewModel<SearchPresenterView> {
    /* Dependency Injection */

    public SearchPresenterBase(SearchPresenterView searchPresenterView, Context context) {
        super(searchPresenterView, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }
}
