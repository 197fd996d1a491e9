package com.jalritor.app.ui.fragments.dialog;

import app.feed.model.StatusLevel;

/**
 * View side of the relevancy dialog.
 */
public interface RelevancyView {

    /**
     * Informs the view that the tags have been loaded.
     */
    void onItemsLoaded();

    /**
     * Informs the view that it should load the next page.
     */
    void onNextPage();

    /**
     * Informs the view that a status has been chosen for an item.
     */
    void onItemSelected(StatusLevel item, Long id, int position);

}
