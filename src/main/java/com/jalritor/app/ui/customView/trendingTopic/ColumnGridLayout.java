/*
 * Lays out its children in a grid with a set number of columns, filling rows left to right and
 * then top to bottom, with adjustable gaps between cells. onMeasure gives every child the same
 * exact cell width and sizes the grid from the widest and tallest child. onLayout then splits the
 * final bounds into equal cells, so every child gets the same cell size whatever height it
 * measured. The setters store the column count and the spacings and request a new layout; both
 * passes read these three fields.
 */
package com.jalritor.app.ui.customView.trendingTopic;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ColumnGridLayout extends ViewGroup {
    private int columns = 1;
    private int horizontalSpacing;
    private int verticalSpacing;

    public ColumnGridLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int bd = b - t;
        int rd = r - l;

        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        // Rounds the division up, so 7 children in 3 columns give (7 + 2) / 3 = 3 rows.
        int rowCount = (childCount + columns - 1) / columns;

        // The width left after the gaps is split evenly: with width 300, 3 columns and 8 px
        // spacing, each cell is (300 - 16) / 3 = 94 px, and integer division drops any remainder
        // at the right edge.
        int childWidth = (rd - horizontalSpacing * (columns - 1)) / columns;
        int childHeight = (bd - verticalSpacing * (rowCount - 1)) / rowCount;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int row = i / columns;
            int col = i % columns;
            // Positions are relative to this view, so child 4 in 3 columns lands in row 1, column
            // 1, at left 1 * (94 + 8) = 102.
            int left = col * (childWidth + horizontalSpacing);
            int top = row * (childHeight + verticalSpacing);
            child.layout(left, top, left + childWidth, top + childHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childHeight = 0;
        int childWidth = 0;

        int wd = MeasureSpec.getSize(widthMeasureSpec);

        int childCount = getChildCount();

        int rowCount = (childCount + columns - 1) / columns;
        int horizontalDiff = horizontalSpacing * (columns - 1);
        int verticalDiff = verticalSpacing * (rowCount - 1);

        // Every child gets the same exact cell width. Height may grow up to the parent's available
        // height, or freely when the parent sets no limit.
        int widthSpec = MeasureSpec.makeMeasureSpec((wd - horizontalDiff) / columns, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.measure(widthSpec, heightSpec);
            childWidth = Math.max(childWidth, child.getMeasuredWidth());
            childHeight = Math.max(childHeight, child.getMeasuredHeight());
        }

        // resolveSize fits the grid's natural size to the parent's spec, capping it under AT_MOST
        // and replacing it under EXACTLY.
        int width = resolveSize(childWidth * columns + horizontalDiff, widthMeasureSpec);
        int height = resolveSize(childHeight * rowCount + verticalDiff, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public void setColumns(int columns) {
        this.columns = columns;
        requestLayout();
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        requestLayout();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        requestLayout();
    }

    public ColumnGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public ColumnGridLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)  {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
