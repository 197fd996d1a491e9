/*
 * Empty interface used as the view type that SearchPresenter is built with.
 */
package com.jalritor.app.ui.customView.search;

public interface SearchPresenterView2 {
}
