/*
 * A ValueAnimator moves the mask offset from the gradient's start point to its end point on every
 * pass. dispatchDraw then draws the children twice: once dimmed across the whole view, and once at
 * full strength through the shaded mask. startAnimation reads the size, angle, shape, duration and
 * repeat settings only when it begins. reset clears the animator and shader so drawing falls back
 * to the plain path.
 */
package com.jalritor.app.ui.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that draws its children dimmed and sweeps a bright band across them while the shimmer
 * runs. The band is a view-sized mask moved from gradient's start to its end on every pass.
 * Settings take effect on the next start.
 */
public class ShimmerFrameLayout extends FrameLayout {

    public enum MaskShape {
        LINEAR,
        RADIAL
    }

    /**
     * Direction of the sweep, clockwise from left-to-right.
     */
    public enum MaskAngle {
        CW_0,
        CW_90,
        CW_180,
        CW_270
    }

    /**
     * Mask position at the start and at the end of a pass.
     */
    static class Gradient {
        int startX;
        int startY;
        int endX;
        int endY;

        void set(int startX, int startY, int endX, int endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }
    }

    /**
     * Alpha of the children outside the band, 0.3 of full.
     */
    private static final int BASE_ALPHA = 77;
    /**
     * Share of the sweep the band and its fades cover: stops at (1 − 0.5) / 2 = 0.25 and (1 + 0.5)
     * / 2 = 0.75.
     */
    private static final float DROPOFF = 0.5f;

    final Gradient gradient = new Gradient();
    /**
     * Starts the shimmer on every layout even if it was not running.
     */
    boolean autoStart;
    /**
     * Cleared only by reset, so changed settings apply after a stop and a new start.
     */
    boolean running;

    private MaskAngle angle = MaskAngle.CW_0;
    private MaskShape maskShape = MaskShape.LINEAR;
    private int duration = 1000;
    private int repeatCount = ValueAnimator.INFINITE;
    private int repeatDelay = 0;
    private int repeatMode = ValueAnimator.RESTART;

    /**
     * Top-left corner of the view-sized mask rectangle in view coordinates, moved on each
     * animation frame.
     */
    private int maskOffsetX;
    private int maskOffsetY;
    private ValueAnimator animator;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ShimmerLayoutListener layoutListener = new ShimmerLayoutListener(this);

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DST_IN keeps what is already in the layer only where the mask paint is opaque, scaled by
        // its alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setAngle(MaskAngle angle) {
        this.angle = angle;
    }

    public void setMaskShape(MaskShape maskShape) {
        this.maskShape = maskShape;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRepeatDelay(int repeatDelay) {
        this.repeatDelay = repeatDelay;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void startShimmerAnimation() {
        startAnimation();
    }

    public void stopShimmerAnimation() {
        reset();
    }

    void setMaskOffsetX(int maskOffsetX) {
        // Redraws only when the value changes, so repeated frames with the same offset cost no
        // draw.
        if (this.maskOffsetX != maskOffsetX) {
            this.maskOffsetX = maskOffsetX;
            invalidate();
        }
    }

    void setMaskOffsetY(int maskOffsetY) {
        if (this.maskOffsetY != maskOffsetY) {
            this.maskOffsetY = maskOffsetY;
            invalidate();
        }
    }

    /**
     * Starts a sweep sized to the current view. Before the first layout the size is 0; the layout
     * listener starts it again once the view is laid out.
     */
    void startAnimation() {
        // A second start while running is ignored, so settings changes do not apply until
        // stopShimmerAnimation is called.
        if (running) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // For a 400 px wide view at CW_0 the mask goes from x = -400 to x = 400, entering from the
        // left and leaving at the right; the other angles run the same way along their own axis
        // and direction.
        switch (angle) {
            case CW_90:
                gradient.set(0, -height, 0, height);
                break;
            case CW_180:
                gradient.set(width, 0, -width, 0);
                break;
            case CW_270:
                gradient.set(0, height, 0, -height);
                break;
            default:
                gradient.set(-width, 0, width, 0);
                break;
        }
        maskPaint.setShader(createMaskShader(width, height));

        // The value runs past 1 during the repeat delay; the listener holds the mask at the end
        // meanwhile.
        animator = ValueAnimator.ofFloat(0f, 1f + (float) repeatDelay / duration);
        animator.setDuration(duration + repeatDelay);
        // The default count is INFINITE, so without a count set the sweep repeats until reset.
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(repeatMode);
        animator.addUpdateListener(new ShimmerAnimatorListener(this));
        animator.start();
        running = true;
    }

    /**
     * Stops the sweep and draws the children plainly again.
     */
    void reset() {
        if (animator != null) {
            // Listeners go first, so the cancelled animator no longer moves the mask offsets.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        running = false;
        // A null shader sends dispatchDraw down the plain path even if a stray redraw arrives.
        maskPaint.setShader(null);
        invalidate();
    }

    /**
     * Opaque in the middle band, fading to clear at a quarter from each edge, along the sweep.
     */
    private Shader createMaskShader(int width, int height) {
        int[] colors = {Color.TRANSPARENT, Color.BLACK, Color.BLACK, Color.TRANSPARENT};
        float[] positions = {(1 - DROPOFF) / 2, 0.5f, 0.5f, (1 + DROPOFF) / 2};
        if (maskShape == MaskShape.RADIAL) {
            // The radius is the larger side divided by √2; a 400×300 view gives about 283 px, and
            // the max keeps it at least 1 px for an empty view.
            float radius = Math.max(1f, (float) (Math.max(width, height) / Math.sqrt(2)));
            int[] radialColors = {Color.BLACK, Color.BLACK, Color.TRANSPARENT};
            // Radial mask: opaque at the centre, fading to clear at half the radius.
            float[] radialPositions = {0f, 0f, DROPOFF};
            return new RadialGradient(width / 2f, height / 2f, radius, radialColors, radialPositions, Shader.TileMode.CLAMP);
        }
        boolean vertical = angle == MaskAngle.CW_90 || angle == MaskAngle.CW_270;
        // The linear gradient spans the view's width for horizontal sweeps and its height for
        // vertical ones.
        return new LinearGradient(0, 0, vertical ? 0 : width, vertical ? height : 0, colors, positions, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout listener is removed again on detach, after reset, so a detached view keeps no
        // running animator or listener.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Without a running sweep, a size or a shader, the children are drawn once, unchanged.
        if (!running || width <= 0 || height <= 0 || maskPaint.getShader() == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // Dimmed children everywhere.
        int count = canvas.saveLayerAlpha(0, 0, width, height, BASE_ALPHA);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);

        // Full children inside the mask, faded by it.
        count = canvas.saveLayer(0, 0, width, height, null);
        // The second pass draws the children only inside the mask rectangle; the mask paint then
        // cuts them down to the shaded band.
        canvas.clipRect(maskOffsetX, maskOffsetY, maskOffsetX + width, maskOffsetY + height);
        super.dispatchDraw(canvas);
        canvas.translate(maskOffsetX, maskOffsetY);
        canvas.drawRect(0, 0, width, height, maskPaint);
        canvas.restoreToCount(count);
    }
}
