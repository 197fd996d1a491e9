/*
 * Callback for load-more requests; EndlessScrollListener always passes null.
 */
package com.jalritor.app.ui.customView.appRecyclerView;

public interface LoadMoreListener {
  void onLoadMore(Object ob);
}
