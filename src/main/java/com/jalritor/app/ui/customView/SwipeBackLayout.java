/*
 * Frames a single content child that ViewDragHelper can drag right to close the screen. Both touch
 * handlers recompute rightwardDrag from the press point, and the helper captures the child only
 * while that flag holds and no close is running. onViewReleased chooses between sliding out and
 * sliding back, computeScroll drives the settle, and the idle state change after a slide-out fires
 * swipeRight.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Frame whose content can be dragged to the right to close the screen. A drag starts only when
 * the finger moves mostly rightwards and nothing under it can scroll left. Released past half the
 * width (or flung right) the content slides out and the listener's swipeRight is called; otherwise
 * it slides back. onSlide reports every move.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Content slides out when released past this share of the width.
     */
    private static final float CLOSE_THRESHOLD = 0.5f;

    /**
     * Sensitivity 1f keeps ViewDragHelper's default touch slop.
     */
    private final ViewDragHelper dragHelper;
    private SwipeBackListener swipeBackListener;
    /**
     * The press point anchors both the direction test and the canScrollLeft hit test for the whole
     * gesture.
     */
    private float downX;
    private float downY;
    /**
     * Gate for tryCaptureView, true only while the finger's net motion since the press is mostly
     * rightwards.
     */
    private boolean rightwardDrag;
    /**
     * True from a release that slides the content out until the settle goes idle; while true no
     * new drag can start.
     */
    private boolean closing;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setSwipeBackListener(SwipeBackListener listener) {
        this.swipeBackListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                rightwardDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Recomputed on each move from the total travel: dx 30 with dy 10 counts as
                // rightward, dx 30 with dy 40 does not.
                rightwardDrag = dx > 0 && dx > Math.abs(dy)
                        && !canScrollLeft(getChildCount() > 0 ? getChildAt(0) : null, (int) downX, (int) downY);
                break;
        }
        // An IllegalArgumentException from the helper leaves the touch with the children.
        try {
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            rightwardDrag = dx > 0 && dx > Math.abs(dy)
                    && !canScrollLeft(getChildCount() > 0 ? getChildAt(0) : null, (int) downX, (int) downY);
        }
        try {
            dragHelper.processTouchEvent(event);
        } catch (IllegalArgumentException ignore) {
        }
        // Always claiming the event keeps the rest of the gesture coming here once the layout has
        // it.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle; another frame is requested while the helper is still
        // moving the view.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Whether view, or a view inside it under the point (x, y) in view's parent coordinates, can
     * scroll its content left.
     */
    private static boolean canScrollLeft(View view, int x, int y) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        // The point is in the parent's coordinates, so the bounds come straight from the view's
        // left, top, right and bottom.
        if (x < view.getLeft() || x >= view.getRight() || y < view.getTop() || y >= view.getBottom()) {
            return false;
        }
        if (view.canScrollHorizontally(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The point is moved into the group's coordinates, including its scroll, before
            // testing the children.
            int localX = x - view.getLeft() + view.getScrollX();
            int localY = y - view.getTop() + view.getScrollY();
            // Children are checked topmost first, so a translated child is tested where it is
            // drawn.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int childX = localX - (int) child.getTranslationX();
                int childY = localY - (int) child.getTranslationY();
                if (canScrollLeft(child, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return !closing && rightwardDrag && child == getChildAt(0);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A nonzero range lets the helper treat a horizontal move as a drag of this child.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // The content can move right up to one width and never left of its resting place.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // The content never moves vertically.
            return 0;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            if (swipeBackListener != null && getWidth() > 0) {
                swipeBackListener.onSlide(left, (float) left / getWidth());
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // With width 1000, a release at left 600 closes; a release at left 200 closes only if
            // flung right faster than the minimum velocity and faster than it moves vertically.
            closing = releasedChild.getLeft() > getWidth() * CLOSE_THRESHOLD
                    || xvel > dragHelper.getMinVelocity() && releasedChild.getLeft() > 0 && xvel > Math.abs(yvel);
            dragHelper.settleCapturedViewAt(closing ? getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // swipeRight fires only after the slide-out has fully settled, and closing is cleared
            // first so a new drag can start after the call.
            if (state == ViewDragHelper.STATE_IDLE && closing) {
                closing = false;
                if (swipeBackListener != null) {
                    swipeBackListener.swipeRight();
                }
            }
        }
    }

    public interface SwipeBackListener {
        /**
         * moveSize is how far the content has moved right in pixels, offset the same as a share
         * of the width (0 in place, 1 fully out).
         */
        void onSlide(float moveSize, float offset);

        void swipeRight();
    }
}
