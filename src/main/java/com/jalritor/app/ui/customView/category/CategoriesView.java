/*
 * Marker type that CategoriesPresenter uses for its view.
 */
package com.jalritor.app.ui.customView.category;

public interface CategoriesView {}
