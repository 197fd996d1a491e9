/*
 * Per-tile presenter holding the bound category and the click listener. CategoryItemView writes
 * category in bind and forwards clicks to listener.
 */
package com.jalritor.app.ui.customView.category;

import android.content.Context;

import app.feed.model.NewsCategory;
import app.ui.base.FrameViewModel;

public class CategoryItemPresenter extends FrameViewModel<CategoryItemContract> {
  NewsCategory category;
  /**
   * Null until setListener is called, and clicks are dropped while it is null.
   */
  CategoryClickListener listener;

  public CategoryItemPresenter(CategoryItemContract m, Context c) {
    super(m, c);
  }

  public void setListener(CategoryClickListener listener) {
    this.listener = listener;
  }

  public NewsCategory getCategory() {
    return category;
  }

  public interface CategoryClickListener {
    void onCategoryClicked(CategoryItemView view);
  }
}
