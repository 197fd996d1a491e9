/*
 * Empty view interface that parameterizes SearchPresenterBase's LinearViewModel.
 */
package com.jalritor.app.ui.customView.search;

public interface SearchPresenterView {
}
