/*
 * Reacts to the fling animation that ImageGalleryView starts when a vertical drag ends. When the
 * fling starts it hides the activity's previous-image control, and when it finishes it reports a
 * cancel to the presenter's swipe listener.
 */
package com.jalritor.app.ui.customView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.jalritor.app.ui.activities.NativeImageSliderActivity;

class GalleryAnimatorListener extends AnimatorListenerAdapter {
    final ImageGalleryView view;
    final ObjectAnimator animator;

    GalleryAnimatorListener(ImageGalleryView view, ObjectAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    /**
     * The view's context is cast to NativeImageSliderActivity, so the gallery view must be created
     * with that activity as its context.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        ((NativeImageSliderActivity) view.getContext()).getBinding().prevImage.setVisibility(View.GONE);
    }

    /**
     * Runs once the fling has moved the image off screen, and needs the presenter's swipeListener
     * to have been set through ImageGalleryView.bindImage.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        animator.addListener(null);
        ((ImageGalleryPresenter) view.viewModel).swipeListener.onCancel();
    }
}
