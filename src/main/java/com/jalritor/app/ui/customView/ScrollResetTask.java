/*
 * When run, clears the recycler's scroll state to 0 and then asks it to update its items.
 */
package com.jalritor.app.ui.customView;

class ScrollResetTask implements Runnable {
    final FeedRecycler recycler;

    ScrollResetTask(FeedRecycler recycler) {
        this.recycler = recycler;
    }

    @Override
    public void run() {
        recycler.setScrollState(0);
        recycler.updateItems();
    }
}
