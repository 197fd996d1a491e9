package com.jalritor.app.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Pager that pages vertically: touches are handed to the pager with x and y swapped, and every
 * page is moved from its horizontal slot to the matching vertical one. A page transformer set on
 * it works in vertical terms: position 1 is one page below, and its translations are added on top
 * of the vertical placement.
 */
public class VerticalViewPagerFixed extends ViewPagerFixed {

    private boolean pagingHardwareAccelerated = true;

    public VerticalViewPagerFixed(Context context) {
        super(context);
        init();
    }

    public VerticalViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(false, null);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * With false, pages are not given a hardware layer while they move. Applies to transformers
     * set afterwards.
     */
    public void setPagingHardwareAccelerated(boolean enabled) {
        this.pagingHardwareAccelerated = enabled;
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, @Nullable PageTransformer transformer, int pageLayerType) {
        super.setPageTransformer(reverseDrawingOrder, new VerticalTransformer(transformer),
                pagingHardwareAccelerated ? pageLayerType : View.LAYER_TYPE_NONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // Gives the children the event as it came.
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }

    /**
     * The pager scrolls along y, so it reports no horizontal scrolling to the views around it.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return super.canScrollHorizontally(direction);
    }

    /**
     * Maps the point so that a move along y becomes a move along x, scaled to the other side's
     * length. Applying it twice gives the original point back.
     */
    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            float newX = (event.getY() / height) * width;
            float newY = (event.getX() / width) * height;
            event.setLocation(newX, newY);
        }
        return event;
    }

    /**
     * Cancels the pager's horizontal slide of each page and slides it vertically instead, then
     * adds what the wrapped transformer sets.
     */
    private static class VerticalTransformer implements PageTransformer {
        private final PageTransformer transformer;

        VerticalTransformer(PageTransformer transformer) {
            this.transformer = transformer;
        }

        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0f);
            page.setTranslationY(0f);
            if (transformer != null) {
                transformer.transformPage(page, position);
            } else {
                page.setTranslationX(0f);
                page.setTranslationY(0f);
            }
            page.setTranslationX(page.getTranslationX() + page.getWidth() * -position);
            page.setTranslationY(page.getTranslationY() + page.getHeight() * position);
        }
    }
}
