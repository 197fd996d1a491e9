/*
 * Operations the search view model calls on its view. They cover switching between the news list
 * and tag pages, input focus, keyboard and text, exposing text changes as an RxBinding observable,
 * and refreshing tabs, visibility and theme colours. SearchView implements it.
 */
package com.jalritor.app.ui.customView.search;

import com.jakewharton.rxbinding2.InitialValueObservable;

public interface SearchContract {
    void showNewsList(boolean smoothScroll);
    void showTagList();
    void clearEditFocus();
    void focusEditText();
    void resetSearchBox();
    void scheduleShowKeyboard();
    void showKeyboard();
    void enableEditFocus();
    void setClearAllTextColor(int color);
    void setEditUserSearchText(String text);
    void setRecentSearchText(String text);
    void setEditUserSearchFocusableInTouchMode(boolean focusable);
    void setEditUserSearchFocusable(boolean focusable);
    String getEditUserSearchText();
    void closeSearch();
    InitialValueObservable<CharSequence> getEditTextChanges();
    void refreshTabs();
    void showSearchScreen();
    void applyThemeColors();
}
