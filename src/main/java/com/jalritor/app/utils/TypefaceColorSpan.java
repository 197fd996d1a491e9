/*
 * Switches text to a given typeface and color for both measuring and drawing, so measured widths
 * match what is painted.
 */
package com.jalritor.app.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceColorSpan extends MetricAffectingSpan {
    private final Typeface typeface;
    private final int color;

    public TypefaceColorSpan(Typeface typeface, int color) {
        this.typeface = typeface;
        this.color = color;
    }

    private void applyStyle(Paint paint) {
        Typeface currentTypeface = paint.getTypeface();
        // Styles the old typeface has but the new one lacks are emulated: e.g. an old BOLD_ITALIC
        // and a new NORMAL give fake bold and a -0.25 skew; a null old typeface adds nothing.
        int mask = (currentTypeface != null ? currentTypeface.getStyle() : 0) & ~typeface.getStyle();
        if ((mask & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((mask & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
        paint.setColor(color);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyStyle(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyStyle(textPaint);
    }
}
