/*
 * When the reveal animation ends, it shows the bottom bar through showMenu, dismisses the search,
 * restores the default categories layout to full alpha and marks the screen visible, which also
 * notifies any VisibilityListener.
 */
package com.jalritor.app.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SearchRevealListener
        extends AnimatorListenerAdapter {
    final CategoriesWithSearchFragment fragment;

    SearchRevealListener(CategoriesWithSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((CategoriesWithSearchPresenter) fragment.viewModel).showMenu();
        fragment.binding.searchView.getViewModel().dismissSearch();
        fragment.binding.categoryWithSearchDefault.getRoot().setAlpha(1);
        ((CategoriesWithSearchPresenter) fragment.viewModel).setVisible(true);
    }
}
