/*
 * Pairs a plain list of feed items with an integer scroll state. Callers fill items directly and
 * call updateItems to reorder the list in place.
 */
package com.jalritor.app.ui.customView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds feed items in their order and the scroll state of the list that shows them.
 * ScrollResetTask resets the state to idle (0) and re-sorts the items.
 */
class FeedRecycler {

    final List<FeedItem> items = new ArrayList<>();
    int scrollState;

    void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    /**
     * Sorts the items by their order field, smallest first.
     */
    void updateItems() {
        // Collections.sort is stable, so items whose order ties keep their relative positions.
        Collections.sort(items, new ItemOrderComparator());
    }

    static class FeedItem {
        int order;
    }
}
