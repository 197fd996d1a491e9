/*
 * Text view that shrinks its font to fit. Every change to text, size, width, line limit or minimum
 * size calls refitText. refitText binary-searches whole pixel sizes from the minimum up to the
 * last requested size and applies the largest size the FitChecker accepts. Requested sizes are
 * stored in originalTextSize, while fitted sizes go straight to the superclass, so fitting never
 * lowers the upper bound for later fits. Fitting runs only after the view has been sized and only
 * while auto-fit is on. The view can also report itself as not scrollable.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class MaxLinesTextView extends AppCompatTextView {
    private final FitChecker fitCheck = new TextFitCallback(this);

    private float originalTextSize;
    /**
     * Lower bound of the search in pixels; it is truncated to int, so 8.9 searches from 8.
     */
    private float minTextSize = 8f;
    /**
     * -1 means no line limit, as set by setSingleLine(false) and by initPaint when the value is
     * still 0.
     */
    private int maxLines;
    private boolean autoFit;
    /**
     * Set in onSizeChanged; until then the width is unknown, so refitText returns early.
     */
    private boolean laidOut;
    /**
     * Width in pixels inside the compound padding, refreshed before each search.
     */
    int availableWidth;
    float lineSpacingMultiplier = 1.0f;
    float lineSpacingExtra = 0.0f;
    TextPaint measurePaint;
    private boolean scrollDisabled;

    public MaxLinesTextView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * Calls the superclass directly so a fitted size does not replace originalTextSize, as the
     * overridden setters would.
     */
    private void applyTextSize(float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private void refitText() {
        // Overridden setters can run inside the superclass constructor, before fitCheck exists;
        // laidOut is still false then, so this guard returns first.
        if (!laidOut || !autoFit) {
            return;
        }
        int startSize = (int) minTextSize;

        // Example: a measured width of 400 with compound padding 16 on each side leaves 368.
        availableWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Example: a minimum of 8 and a requested 40.5 px search the range 8..40. If the minimum
        // is not below the requested size, the loop never runs and the minimum is applied.
        int largestFittingTextSize = findLargestFit(startSize, (int) originalTextSize, fitCheck);

        applyTextSize(largestFittingTextSize);
    }

    private void initPaint() {
        measurePaint = new TextPaint(getPaint());
        originalTextSize = getTextSize();
        // Field initialisers run after the superclass constructor and reset the spacing fields to
        // defaults, so the real values are read back from the view here.
        lineSpacingMultiplier = getLineSpacingMultiplier();
        lineSpacingExtra = getLineSpacingExtra();
        if (maxLines == 0) {
            maxLines = -1;
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !scrollDisabled && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return !scrollDisabled && super.canScrollVertically(direction);
    }

    public boolean isAutoFit() {
        return autoFit;
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    /**
     * Returns the text as displayed after the transformation method, if there is one, or null when
     * there is no text.
     */
    String getTransformedText() {
        CharSequence sequence = getText();

        if (sequence != null) {
            TransformationMethod method = getTransformationMethod();

            if (method != null) {
                sequence = method.getTransformation(sequence, this);
            }
        }

        return sequence == null ? null : sequence.toString();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Set before super is called so that the refit below is allowed to run.
        laidOut = true;
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change triggers a refit; a change in height alone does not.
        if (w != oldw) {
            refitText();
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        refitText();
    }

    public void setAutoFit(boolean autoFit) {
        this.autoFit = autoFit;
        // Turning auto-fit off keeps the size that is currently applied.
        if (autoFit) {
            refitText();
        }
    }

    public void setCanScrollDisabled(boolean disabled) {
        scrollDisabled = disabled;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        maxLines = lines;
        refitText();
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        refitText();
    }

    public void setMinTextSize(float minSize) {
        this.minTextSize = minSize;
        refitText();
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLines = 1;
        refitText();
    }

    @Override
    public void setTextSize(float size) {
        // Treats the value as sp, as TextView does, and converts it to pixels before storing it.
        originalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        applyTextSize(originalTextSize);
        refitText();
    }

    // Binary search for the largest size in [start, end] that still fits.
    private static int findLargestFit(int start, int end, final FitChecker fitCheck) {
        int lowBound = start;
        int highBound = end;

        while (lowBound < highBound) {
            // Rounds the midpoint up. With low 8 and high 9 it tests 9; rounding down would test
            // 8, set low to 8 again and loop forever.
            int currentSize = lowBound + (highBound - lowBound + 1) / 2;

            if (fitCheck.fits(currentSize)) {
                lowBound = currentSize;
            } else {
                highBound = currentSize - 1;
            }
        }

        // Assumes that fit is monotonic in size. If nothing fits, start is returned anyway: the
        // range 8..40 ends at 8.
        return lowBound;
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            maxLines = 1;
        } else {
            maxLines = -1;
        }
        refitText();
    }

    @Override
    public void setTextSize(int unit, float size) {
        Context c = getContext();
        // Falls back to system resources when there is no context.
        Resources r = Resources.getSystem();

        if (c != null) {
            r = c.getResources();
        }

        originalTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        applyTextSize(originalTextSize);
        refitText();
    }

    public MaxLinesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MaxLinesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Tests whether the text fits at the given whole-pixel size.
     */
    interface FitChecker {
        boolean fits(int size);
    }
}
