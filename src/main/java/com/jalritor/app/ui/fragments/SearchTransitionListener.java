/*
 * Switches from the default categories layout to the search view. At start it disables the search
 * view recursively and hides the bottom bar, so input cannot reach the view mid-animation. At the
 * end it sets the categories layout to GONE, re-enables the search view and focuses its text
 * field.
 */
package com.jalritor.app.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalritor.app.ui.customView.search.SearchView;

class SearchTransitionListener
        extends AnimatorListenerAdapter {
    final CategoriesWithSearchFragment fragment;

    SearchTransitionListener(CategoriesWithSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.binding.categoryWithSearchDefault.getRoot().setVisibility(View.GONE);
        SearchView.setEnabledRecursive(fragment.binding.searchView, true);
        fragment.binding.searchView.getViewModel().focusEditText();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        SearchView.setEnabledRecursive(fragment.binding.searchView, false);
        ((CategoriesWithSearchPresenter) fragment.viewModel)
                .hideBottomBar();
    }
}
