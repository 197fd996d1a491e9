/*
 * Fit test for MaxLinesTextView. Given a candidate text size in pixels, it reports whether the
 * view's transformed text fits the available width within the line limit, measuring with the
 * view's shared paint.
 */
package com.jalritor.app.ui.customView;

import android.text.Layout;
import android.text.StaticLayout;

class TextFitCallback implements MaxLinesTextView.FitChecker {
    final MaxLinesTextView view;

    TextFitCallback(MaxLinesTextView maxLinesTextView) {
        view = maxLinesTextView;
    }

    @Override
    public boolean fits(int textSize) {
        // Changes the view's measurePaint, which keeps the last size tested.
        view.measurePaint.setTextSize(textSize);
        String transformedText = view.getTransformedText();
        boolean isSingleLine = view.getMaxLines() == 1;
        // A single line fits when its measured width is at most availableWidth.
        if (isSingleLine) {
            return view.measurePaint.measureText(transformedText) <= view
                    .availableWidth;
        } else {
            // A max-lines value of -1 is accepted at any size.
            if (view.getMaxLines() == -1)
                return true;
            // Otherwise the text is wrapped at availableWidth with the view's spacing settings,
            // and the resulting line count is compared with the limit.
            StaticLayout staticLayout = new StaticLayout(transformedText, view.measurePaint,
                    view.availableWidth, Layout.Alignment.ALIGN_NORMAL,
                    view.lineSpacingMultiplier, view.lineSpacingExtra,
                    true);
            return staticLayout.getLineCount() <= view.getMaxLines();
        }
    }
}
