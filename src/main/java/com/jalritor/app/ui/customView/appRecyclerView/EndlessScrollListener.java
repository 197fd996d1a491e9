/*
 * Scroll listener that asks for more data when the list's last item becomes visible. It only fires
 * while ready is false, and it sets ready back to true before notifying, so each arming gives at
 * most one callback.
 */
package com.jalritor.app.ui.customView.appRecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {
  private final RecyclerView recyclerView;
  private final LoadMoreListener listener;
  /**
   * These hold snapshots from the last check and are overwritten on each scroll event.
   */
  private int totalItemCount, visibleItemCount, firstVisibleItem;
  /**
   * Public so owners can set it to false after a page loads, which re-arms the listener.
   */
  public boolean ready = true;

  public EndlessScrollListener(RecyclerView recyclerView, LoadMoreListener listener) {
    this.recyclerView = recyclerView;
    this.listener = listener;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    checkForLoadMore();
  }

  protected void checkForLoadMore() {
    // The layout manager must be a non-null LinearLayoutManager, or this cast fails on the first
    // scroll.
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
    totalItemCount = layoutManager.getItemCount();
    visibleItemCount = layoutManager.getChildCount();
    // The end is reached when the first visible position plus the visible count covers the total.
    // For example, 10 + 5 >= 15 fires, while 9 + 5 does not.
    if (!ready && firstVisibleItem + visibleItemCount >= totalItemCount) {
      ready = true;
      listener.onLoadMore(null);
    }
  }
}
