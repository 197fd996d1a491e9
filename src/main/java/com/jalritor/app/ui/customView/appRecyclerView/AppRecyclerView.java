/*
 * RecyclerView subclass whose only addition is a helper that attaches a load-more scroll listener
 * to itself. The helper returns that listener so the caller can arm it through its ready flag.
 */
package com.jalritor.app.ui.customView.appRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AppRecyclerView extends RecyclerView {
  public AppRecyclerView(Context context) {
    super(context);
  }

  public AppRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AppRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Each call registers a new EndlessScrollListener, so calling twice gives two independent
   * listeners on the same list.
   */
  public EndlessScrollListener addLoadMoreListener(LoadMoreListener listener) {
    EndlessScrollListener scroller = new EndlessScrollListener(this, listener);
    addOnScrollListener(scroller);
    return scroller;
  }
}
