/*
 * Marker type that CategoryItemPresenter uses for its tile.
 */
package com.jalritor.app.ui.customView.category;

public interface CategoryItemContract {}
