/*
 * Completes hiding the search options. Both end and cancel set optionView to GONE and show the
 * bottom bar through the presenter, so the bar comes back even when the fade is cut short.
 */
package com.jalritor.app.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SearchFadeOutListener
        extends AnimatorListenerAdapter {
    final CategoriesWithSearchFragment fragment;

    SearchFadeOutListener(CategoriesWithSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        fragment.binding.optionView.setVisibility(View.GONE);
        ((CategoriesWithSearchPresenter) fragment.viewModel).showBottomBar();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.binding.optionView.setVisibility(View.GONE);
        ((CategoriesWithSearchPresenter) fragment.viewModel).showBottomBar();
    }
}
