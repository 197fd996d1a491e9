/*
 * Lets the framework measure the image first, then replaces one side with a value derived from the
 * other and aspectRatio. The ratio is applied only when exactly one side is fixed by the parent.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that keeps a width-to-height ratio: with a fixed height the width follows it, else
 * with a fixed width the height does. A ratio of 0 (the default) measures as a plain image view.
 */
public class AspectRatioImageView extends AppCompatImageView {

    private float aspectRatio;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width divided by height; for example 1.5 makes a 200 px high view 300 px wide.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // The new ratio only changes the size on the next measure pass, which requestLayout
        // schedules.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Zero, negative, infinite or NaN ratios keep the size the framework measured, which also
        // guards the division below.
        if (aspectRatio <= 0 || Float.isInfinite(aspectRatio) || Float.isNaN(aspectRatio)) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // Height fixed at 200 with ratio 1.5 gives width round(300.0) = 300; the width spec's
            // size is not consulted here.
            width = Math.round(height * aspectRatio);
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Width fixed at 300 with ratio 1.5 gives height round(200.0) = 200; when both sides
            // or neither are fixed, neither branch runs and the measured size stands.
            height = Math.round(width / aspectRatio);
        }
        setMeasuredDimension(width, height);
    }
}
