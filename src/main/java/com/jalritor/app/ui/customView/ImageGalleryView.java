/*
 * One full-screen page of an image slider, where an unzoomed image can be dragged vertically and
 * flung off screen. bindImage must be called first: it stores the callbacks on the presenter,
 * records the image's starting position and starts the load, whose end calls showImage.
 * onInterceptTouchEvent observes touches without taking them. It moves the image with the finger,
 * then either flings it away or animates it back when the gesture ends.
 */
package com.jalritor.app.ui.customView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.NativeImageSliderActivity;
import com.jalritor.app.utils.ColorUtils;

import app.callbacks.ActionCallbacks;
import app.callbacks.TouchEventListener;
import app.databinding2.AbstractImageLoadingBinding;
import app.ui.base.BindingFrameLayout;

public class ImageGalleryView extends BindingFrameLayout<AbstractImageLoadingBinding, ImageGalleryPresenter> implements ImageGalleryContract {
    /**
     * Minimum vertical travel for a swipe is 60 density-independent pixels, for example 180 px on
     * a screen of density 3.
     */
    private static final int swipeThresholdPx = (int) (InShortsApp.getDensity() * 60);

    /**
     * startX and startY hold the touch-down point in view coordinates, while originalX and
     * originalY hold the image position captured in bindImage and used as the return target.
     */
    private float startX;
    private float startY;
    private float originalX;
    private float originalY;
    /**
     * These are offsets from the raw touch point to the image's top-left corner, so during a move
     * the image keeps its distance from the finger instead of jumping to it.
     */
    private float startTranslationX;
    private float startTranslationY;
    /**
     * dragging becomes true once a move counts as a single-finger vertical swipe on an unzoomed
     * image. swipeDirection is 1 when the image sits above its original Y and 0 otherwise.
     */
    private boolean dragging;
    private int swipeDirection;

    private NativeImageSliderActivity activity;

    public ImageGalleryView(Context context) {
        super(context);
    }

    @Override
    public void showLoader() {
        binding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void showImage() {
        // Called from GalleryImageLoadListener when the Glide request ends. The activity used
        // below is stored in bindImage, which must run first.
        binding.rootLayout.removeView(binding.loadingIndicator);
        binding.touchImage.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        binding.touchImage.setLayoutParams(params);
        // Shared-element transitions exist only from Lollipop, so only there is the activity's
        // postponed enter transition released, once the image is in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.startPostponedEnterTransition();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The parent class's result is always returned, so the intercept decision is left to it
        // and this method only watches the gesture.
        boolean defaultValue = super.onInterceptTouchEvent(event);


        float currentX = event.getX();
        float currentY = event.getY();
        // A zoom other than 1.0 means the TouchImageView is zoomed, and its own panning must then
        // not be turned into a drag.
        boolean zoomed = binding.touchImage.getCurrentZoom() != 1.0f;
        boolean singlePointer = event.getPointerCount() == 1;
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                startX = currentX;
                startY = currentY;
                dragging = false;
                // Example: with the image at Y 100 and the finger at raw Y 400, startTranslationY
                // is -300, so moving the finger to raw Y 450 places the image at 150.
                startTranslationX = binding.touchImage.getX() - event.getRawX();
                startTranslationY = binding.touchImage.getY() - event.getRawY();
                break;
            // A cancelled gesture returns the image to the position saved in bindImage.
            case MotionEvent.ACTION_CANCEL:
                animateBack(event);
                break;
            case MotionEvent.ACTION_UP:
                // A qualifying drag flings the image over 200 ms to a full screen height above
                // (direction 1) or below; a tap or a short move animates it back instead.
                if (dragging) {
                    // Fling the image off screen in the swipe direction
                    float y = swipeDirection == 1 ? -InShortsApp.getScreenHeightPx() : InShortsApp.getScreenHeightPx();
                    ObjectAnimator animator = ColorUtils.createYAnimator(binding.touchImage, binding.touchImage.getY(), y, 200, 0, new LinearInterpolator());
                    // The listener hides the previous-image control when the fling starts and
                    // reports the cancel to the swipe listener when it ends.
                    animator.addListener(new GalleryAnimatorListener(this, animator));
                    animator.start();
                } else
                    animateBack(event);

                break;
            case MotionEvent.ACTION_MOVE:
                // Both differences are measured from the touch-down point in view coordinates.
                float xDiff = currentX - startX;
                float yDiff = currentY - startY;
                // Once set, dragging stays true until the next ACTION_DOWN, even if the finger
                // later moves back.
                if (isVerticalSwipe(xDiff, yDiff) && !zoomed && singlePointer)
                    dragging = true;
                // Without a gesture handler the image is not moved at all, and no swipe is
                // reported.
                if (viewModel.gestureHandler != null) {
                    if (isVerticalSwipe(xDiff, yDiff) && !zoomed) {
                        // The direction compares the image's current Y with the position recorded
                        // in bindImage, not with the finger movement, so it reflects where the
                        // image has been dragged so far.
                        swipeDirection = originalY > binding.touchImage.getY() ? 1 : 0;
                        viewModel.gestureHandler.onTouchPoint(event, swipeDirection, xDiff, yDiff);
                    }
                    if (!zoomed) {
                        // A duration of 0 makes the image follow the finger at once. This runs on
                        // every move of an unzoomed image, even before the swipe threshold is
                        // passed.
                        binding.touchImage.animate().y(event.getRawY() + startTranslationY).setDuration(0).start();
                    }
                }
                break;

        }


        return defaultValue;
    }

    public void setImageTransitionName(String name) {
        binding.touchImage.setTransitionName(name);
    }

    private boolean isVerticalSwipe(float translationX, float translationY) {
        // Vertical travel must be more than 1.3 times the horizontal travel and also more than the
        // threshold. With a 180 px threshold, 40 px across and 200 px down qualifies. 160 px
        // across and 200 px down does not, because 200 is below 208.
        return Math.abs(translationY) > Math.abs(translationX) * 1.3 && Math.abs(translationY) > swipeThresholdPx;
    }

    @Override
    public ImageGalleryPresenter createViewModel() {
        return new ImageGalleryPresenter(this, getContext());
    }

    /**
     * Passes the event on to the gesture handler, then slides the image back to the position saved
     * in bindImage over 200 ms.
     */
    private void animateBack(MotionEvent event) {
        viewModel.gestureHandler.onTouchEvent(event);
        binding.touchImage.animate().x(originalX).y(originalY).setDuration(200).start();
    }

    public void bindImage(String url, GestureDetector.OnDoubleTapListener doubleTapListener,
                          TouchEventListener eventListener, ActionCallbacks swipeListener, NativeImageSliderActivity activity) {
        viewModel.swipeListener = swipeListener;
        viewModel.gestureHandler = eventListener;
        viewModel.swipeListener = swipeListener;
        binding.touchImage.setOnDoubleTapListener(doubleTapListener);
        // The starting position is read here, and later drags, direction checks and returns are
        // all measured against it.
        originalX = binding.touchImage.getX();
        originalY = binding.touchImage.getY();
        this.activity = activity;
        // The load starts last, after the activity is stored, because the end of the load calls
        // showImage, which uses that activity.
        viewModel.loadImage(url, binding.touchImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_image_gallery;
    }
}
