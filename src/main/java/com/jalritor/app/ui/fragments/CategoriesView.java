/*
 * View contract driven by CategoriesWithSearchPresenter: progress and error display, the scroll
 * view wrapped for over-scroll, the category and subcategory lists delivered by its observers,
 * drag distance, and the search bar.
 */
package com.jalritor.app.ui.fragments;

import android.widget.ScrollView;

import com.jalritor.app.database.dao.Article2;
import com.jalritor.app.database.dao.LiveCard;

import java.util.List;

public interface CategoriesView {
    void showProgress();

    void hideProgress();

    void showError();

    ScrollView getScrollView();

    void showCategories(List<Article2> categories);

    void showSubcategories(List<LiveCard> serviceList);

    void onDragDistance(float translationY);

    void showSearchBar();
}
