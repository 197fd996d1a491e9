/*
 * Presenter for CategoriesLayout that holds the click-selection filter; while the filter is null,
 * taps select nothing.
 */
package com.jalritor.app.ui.customView.category;

import android.content.Context;

import app.ui.base.ScrollViewModel;

public class CategoriesPresenter extends ScrollViewModel<CategoriesView> {

  CategoriesLayout.CategoryFilter selectionFilter;

  public CategoriesPresenter(CategoriesView m, Context c) {
    super(m, c);
  }

  public void setSelectionFilter(CategoriesLayout.CategoryFilter filter) {
    selectionFilter = filter;
  }
}
