/*
 * Horizontally scrolling strip of CategoryItemView tiles with at most one tracked selection.
 * setCategories rebuilds the tiles and registers this layout as each tile's click listener. Clicks
 * go to onCategoryClicked, which the presenter's CategoryFilter gates and which animates the
 * change. setSelectedCategory changes the selection from code without animation, then scrolls the
 * chosen tile into view after layout.
 */
package com.jalritor.app.ui.customView.category;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.jalritor.app.R;

import app.databinding2.CategoryBinding;
import app.feed.model.FeedType;
import app.feed.model.Language;
import app.feed.model.NewsCategory;
import app.ui.base.BindingHorizontalScrollView;

import java.util.List;

public class CategoriesLayout
    extends BindingHorizontalScrollView<CategoryBinding, CategoriesPresenter>
    implements CategoryItemPresenter.CategoryClickListener, CategoriesView {

  /**
   * Tile currently shown as selected; setCategories resets it to null.
   */
  CategoryItemView selectedItem;

  public CategoriesLayout(Context context) {
    super(context);
  }

  public CategoriesLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CategoriesLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public CategoriesLayout(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public int getLayoutId() {
    return R.layout.categories_layout;
  }

  /**
   * Selects the first tile whose category has the given feed type. If that type is already
   * selected, it returns without scrolling.
   */
  public void setSelectedCategory(FeedType type) {
    if (selectedItem != null) {
      if (selectedItem.getViewModel().getCategory().getFeedType() == type) return;
      selectedItem.select(false, false);
    }

    for (int i = 0; i < binding.rootView.getChildCount(); i++) {
      View view = binding.rootView.getChildAt(i);
      if (!(view instanceof CategoryItemView)) continue;
      CategoryItemView itemView = (CategoryItemView) view;
      if (itemView.getViewModel().getCategory().getFeedType() == type) {
        itemView.select(true, false);
        selectedItem = itemView;
        break;
      }
    }

    // Deferred with post so the hit rect is read after the tiles are laid out. Passing true
    // scrolls immediately instead of smoothly.
    post(
        () -> {
          if (selectedItem == null) return;
          Rect rect = new Rect();
          selectedItem.getHitRect(rect);
          requestChildRectangleOnScreen(binding.rootView, rect, true);
        });
  }

  @Override
  protected void afterInit() {
    setHorizontalScrollBarEnabled(false);
  }

  @Override
  public CategoriesPresenter createViewModel() {
    return new CategoriesPresenter(this, getContext());
  }

  /**
   * Clears the selection first because the old tiles are removed. Tiles are added in list order,
   * one per category; an empty list leaves the strip empty.
   */
  public void setCategories(List<NewsCategory> newsCategories, Language language) {
    selectedItem = null;
    binding.rootView.removeAllViews();
    for (NewsCategory category : newsCategories) {
      CategoryItemView view = new CategoryItemView(getContext());
      view.bind(category, language);
      view.getViewModel().setListener(this);
      binding.rootView.addView(view);
    }
  }

  @Override
  public void onCategoryClicked(CategoryItemView view) {
    // With no filter set on the presenter, every click is ignored, so setSelectionFilter must be
    // called before taps can select.
    if (viewModel.selectionFilter == null) return;

    NewsCategory cat = view.getViewModel().getCategory();
    if (!viewModel.selectionFilter.canSelect(cat)) {
      return;
    }

    if (selectedItem != null) {
      // Categories are compared by reference, so re-clicking the selected tile does nothing.
      if (selectedItem.getViewModel().getCategory() == cat) return;
      selectedItem.select(false, false);
    }
    // User clicks animate, unlike setSelectedCategory.
    view.select(true, true);
    selectedItem = view;
  }

  /**
   * Decides for each tapped category whether it may become selected; returning false leaves the
   * current selection unchanged.
   */
  public interface CategoryFilter {
    boolean canSelect(NewsCategory category);
  }
}
