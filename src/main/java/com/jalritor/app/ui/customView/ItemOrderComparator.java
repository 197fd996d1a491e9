/*
 * Sorts feed items by ascending order value, by subtracting one item's order from the other's.
 */
package com.jalritor.app.ui.customView;

import java.util.Comparator;

final class ItemOrderComparator implements Comparator<FeedRecycler.FeedItem> {

    @Override
    public int compare(FeedRecycler.FeedItem o1, FeedRecycler.FeedItem o2) {
        return o1.order - o2.order;
    }
}
