/*
 * Tracks one pull-to-refresh gesture from touch events and moves the content and indicator
 * together by relative offsets. The intercept and touch handlers share canPull and
 * startDragIfPulled to decide when the layout takes the gesture over. On release they post
 * runnables that either reset the position or start an offset animation on the indicator. The
 * animation listeners and completionCallback finish the cycle, and finishRefresh returns the
 * content to rest.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh around one content child. Dragging down from the top moves the content down
 * and reveals a progress indicator above it. Released at or past targetOffset, the content settles
 * there and the refresh listener is called; finishRefresh then returns it to minOffset. Released
 * short of it, the content goes back to minOffset.
 */
public class PullRefreshLayout extends ViewGroup {

    /**
     * The content moves half the finger's travel.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Length of each offset animation; all of them use the same decelerating interpolator.
     */
    private static final int ANIMATION_DURATION_MS = 300;
    /**
     * Default pull distance that triggers a refresh; the constructor converts it to pixels.
     */
    private static final int REFRESH_DISTANCE_DP = 64;
    /**
     * Marks that no finger is tracked, so findPointerIndex returns a negative index and moves are
     * ignored.
     */
    private static final int INVALID_POINTER = -1;

    /**
     * Both name the content child: the pull moves it and the animations read its top.
     */
    View target;
    View targetView;
    /**
     * Progress indicator kept level with the content's top and drawn just above it.
     */
    View refreshView;

    /**
     * True from a release past targetOffset until the refresh listener has been called.
     */
    boolean refreshing;
    /**
     * True while the content moves on its own; touches are ignored meanwhile. It stays true while
     * the content rests at targetOffset, until the return to minOffset ends.
     */
    boolean animating;
    /**
     * Run when the content reaches targetOffset after a release.
     */
    Runnable completionCallback;
    /**
     * Content top where the running animation started.
     */
    int startOffset;
    /**
     * Content top while a refresh runs, which is also the pull that starts one.
     */
    int targetOffset;
    /**
     * Content top at rest.
     */
    int minOffset;
    /**
     * Move applied at once by ResetPositionRunnable.
     */
    int resetOffset;

    /**
     * Minimum downward travel in pixels before a press turns into a pull.
     */
    private final int touchSlop;
    private final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2f);
    private final Animation toCorrectPosition = new RefreshAnimation(this);
    private final Animation toStartPosition = new PullRefreshOffsetAnimation(this);
    private final Animation.AnimationListener completeListener = new CompleteAnimationListener(this);
    private final Animation.AnimationListener resetListener = new ResetAnimationListener(this);

    /**
     * How far the content's top sits below the top padding, recomputed from the real top after
     * every move.
     */
    private int currentOffset;
    /**
     * Finger Y where the pull is measured from; startDragIfPulled moves it down by the slop once a
     * drag starts.
     */
    private float initialMotionY;
    private int activePointerId = INVALID_POINTER;
    /**
     * Set once a press has crossed the slop downward; while true, onTouchEvent bypasses canPull so
     * the gesture continues.
     */
    private boolean beingDragged;

    private OnRefreshListener refreshListener;
    private RefreshCheckHandler refreshCheckHandler;
    private ScrollUpHandler scrollUpHandler;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // At density 3.0 this is 64 × 3 = 192 px.
        targetOffset = (int) (REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density);
        minOffset = 0;
        refreshView = new ProgressBar(context);
        refreshView.setVisibility(INVISIBLE);
        // The indicator is added as the first child, so ensureTarget must skip it when choosing
        // the content.
        addView(refreshView);
        // Looks up refreshListener when it runs, so a listener set after construction is still
        // called.
        completionCallback = () -> {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        };
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * A pull starts only while the handler answers true.
     */
    public void setRefreshCheckHandler(RefreshCheckHandler handler) {
        this.refreshCheckHandler = handler;
    }

    /**
     * A pull starts only while the handler says the content cannot scroll up. Without one, the
     * content's own canScrollVertically(-1) decides.
     */
    public void setScroolUpHandler(ScrollUpHandler handler) {
        this.scrollUpHandler = handler;
    }

    /**
     * Returns the content to minOffset.
     */
    public void finishRefresh() {
        ensureTarget();
        if (target != null) {
            post(new ReturnToTopRunnable(this));
        }
    }

    /**
     * Static entry point into zoomViewXnY for the animation and runnable classes of this package.
     */
    static void setRefreshOffset(PullRefreshLayout layout, int offset, boolean requiresUpdate) {
        layout.zoomViewXnY(offset, requiresUpdate);
    }

    /**
     * Moves the content (and the indicator with it) by offset and scales the indicator in X and Y
     * with the share of targetOffset pulled so far.
     */
    void zoomViewXnY(int offset, boolean requiresUpdate) {
        setTargetOffsetTopAndBottom(offset);
        // With minOffset 0, targetOffset 192 and the content at 96, the indicator is drawn at half
        // size; the result is clamped to 0..1.
        float fraction = targetOffset > 0 ? (float) (currentOffset - minOffset) / targetOffset : 1f;
        fraction = Math.max(0f, Math.min(1f, fraction));
        refreshView.setScaleX(fraction);
        refreshView.setScaleY(fraction);
        if (requiresUpdate) {
            invalidate();
        }
    }

    void setTargetOffsetTopAndBottom(int offset) {
        // offset is a delta from the current position, not an absolute top; both views move by the
        // same amount so they stay level.
        target.offsetTopAndBottom(offset);
        refreshView.offsetTopAndBottom(offset);
        currentOffset = target.getTop() - getPaddingTop();
        // The indicator is visible only while the content sits below its resting top.
        refreshView.setVisibility(currentOffset > minOffset ? VISIBLE : INVISIBLE);
    }

    /**
     * Animates the content from the top from to the top to (targetOffset), then calls
     * completionCallback.
     */
    void animateOffsetToCorrectPosition(int from, int to) {
        startOffset = from;
        // The destination also becomes the new targetOffset, which later pulls compare against.
        targetOffset = to;
        startOffsetAnimation(toCorrectPosition, completeListener);
    }

    /**
     * Animates the content from the top from back to minOffset; refreshOffset is the resting top
     * during a refresh and is not needed for this move.
     */
    void animateOffsetToStartPosition(int from, int refreshOffset) {
        startOffset = from;
        startOffsetAnimation(toStartPosition, resetListener);
    }

    private void startOffsetAnimation(Animation animation, Animation.AnimationListener listener) {
        // Both animations are reused objects, so each is reset and reconfigured before every
        // start.
        animation.reset();
        animation.setDuration(ANIMATION_DURATION_MS);
        animation.setInterpolator(decelerateInterpolator);
        animation.setAnimationListener(listener);
        // Clearing first stops whichever offset animation is still running on the indicator, since
        // both run there.
        refreshView.clearAnimation();
        refreshView.startAnimation(animation);
    }

    private void ensureTarget() {
        // The content is found once and cached; a child swapped in later is not picked up.
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != refreshView) {
                    target = child;
                    targetView = child;
                    break;
                }
            }
        }
    }

    private boolean canPull() {
        ensureTarget();
        // While refreshing or animating, new pulls are refused so a running cycle is not
        // disturbed.
        if (target == null || !isEnabled() || refreshing || animating) {
            return false;
        }
        if (refreshCheckHandler != null && !refreshCheckHandler.canRefresh()) {
            return false;
        }
        // canScrollVertically(-1) is true when the content can still scroll toward its top; a pull
        // is allowed only when it cannot.
        boolean canScrollUp = scrollUpHandler != null ? scrollUpHandler.canScrollUp(target) : target.canScrollVertically(-1);
        return !canScrollUp;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout takes whatever size its parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        ensureTarget();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target != null) {
            // The content fills the area inside the padding exactly, while the indicator may be
            // smaller.
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        refreshView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        int left = getPaddingLeft();
        // Adding currentOffset keeps a pulled or refreshing content in place when a layout pass
        // happens mid-gesture.
        int top = getPaddingTop() + currentOffset;
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target != null) {
            target.layout(left, top, left + width, top + height);
        }
        // The indicator shares the content's top and is drawn one indicator height above it.
        int refreshWidth = refreshView.getMeasuredWidth();
        int refreshHeight = refreshView.getMeasuredHeight();
        int refreshLeft = left + (width - refreshWidth) / 2;
        refreshView.layout(refreshLeft, top, refreshLeft + refreshWidth, top + refreshHeight);
        refreshView.setTranslationY(-refreshHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When no pull is possible the child keeps the whole gesture and no tracking state is
        // updated.
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                beingDragged = false;
                initialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                activePointerId = INVALID_POINTER;
                break;
        }
        // Returning true once the slop is crossed takes the rest of the gesture away from the
        // child.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!beingDragged && !canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                beingDragged = false;
                initialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                startDragIfPulled(ev);
                int index = ev.findPointerIndex(activePointerId);
                if (!beingDragged || index < 0) {
                    break;
                }
                // A finger 300 px below initialMotionY gives 300 × 0.5 = 150 px of pull.
                float overscroll = (ev.getY(index) - initialMotionY) * DRAG_RATE;
                // The content follows the finger down to twice targetOffset and never above
                // minOffset.
                int top = (int) Math.max(minOffset, Math.min(overscroll, targetOffset * 2));
                // The wanted top is turned into a delta from the content's actual top, because
                // zoomViewXnY moves relatively; with targetOffset 192 the top is capped at 384.
                zoomViewXnY(top - (target.getTop() - getPaddingTop()), true);
                break;
            }
            case MotionEvent.ACTION_UP:
                if (beingDragged) {
                    beingDragged = false;
                    // Releasing at 200 with targetOffset 192 starts a refresh; releasing at 150
                    // sends the content back.
                    if (currentOffset >= targetOffset) {
                        refreshing = true;
                        post(new ScrollToTopRunnable(this));
                    } else {
                        post(new ScrollBackRunnable(this));
                    }
                }
                activePointerId = INVALID_POINTER;
                // Returning false after the release or cancel ends handling of this gesture.
                return false;
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // A cancelled pull snaps back at once.
                    resetOffset = minOffset - currentOffset;
                    post(new ResetPositionRunnable(this));
                }
                activePointerId = INVALID_POINTER;
                return false;
        }
        return true;
    }

    private void startDragIfPulled(MotionEvent ev) {
        int index = ev.findPointerIndex(activePointerId);
        // Only a downward move past the slop starts a drag; upward or sideways moves never do.
        if (index < 0 || beingDragged) {
            return;
        }
        float y = ev.getY(index);
        if (y - initialMotionY > touchSlop) {
            // The pull is measured from where the slop was crossed, so the content does not jump.
            initialMotionY += touchSlop;
            beingDragged = true;
        }
    }

    /**
     * Base for the listeners of the offset animations; every callback does nothing.
     */
    class BaseAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface RefreshCheckHandler {
        boolean canRefresh();
    }

    public interface ScrollUpHandler {
        /**
         * Answers true while view can still scroll toward its top, which blocks a pull.
         */
        boolean canScrollUp(View view);
    }
}
