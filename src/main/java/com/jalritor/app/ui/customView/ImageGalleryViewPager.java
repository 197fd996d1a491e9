package com.jalritor.app.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pager for image galleries. A TouchImageView child gets horizontal drags first while it can still
 * pan.
 */
public class ImageGalleryViewPager extends ViewPagerFixed {

    public ImageGalleryViewPager(Context context) {
        super(context);
    }

    public ImageGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Lets a TouchImageView decide whether it can still pan before the pager takes the swipe.
    @Override
    protected boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
        // Any other view uses the inherited check unchanged.
        if (view instanceof TouchImageView)
            return ((TouchImageView) view).canPanHorizontally(-dx);
        else
            return super.canScroll(view, checkV, dx, x, y);
    }
}
