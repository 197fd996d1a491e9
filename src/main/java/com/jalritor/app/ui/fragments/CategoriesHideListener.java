/*
 * Sets the fragment's default categories layout to GONE when the animation it listens to ends, so
 * the layout no longer takes space or touches.
 */
package com.jalritor.app.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CategoriesHideListener
        extends AnimatorListenerAdapter {
    final CategoriesWithSearchFragment fragment;

    CategoriesHideListener(CategoriesWithSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.binding.categoryWithSearchDefault.getRoot().setVisibility(View.GONE);
    }
}
