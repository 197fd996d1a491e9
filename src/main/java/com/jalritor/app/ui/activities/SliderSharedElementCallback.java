/*
 * Shared-element callback that, when the transition maps its elements, finds the image view of the
 * currently selected slider page. It builds the expected transition name from viewModel.pageIndex,
 * which SliderPageListener keeps up to date. It then scans the pager's attached children for an
 * image with that name. The first match has its zoom reset and is mapped under the first requested
 * name.
 */
package com.jalritor.app.ui.activities;

import android.os.Build;
import android.view.View;

import androidx.core.app.SharedElementCallback;

import app.databinding2.ImageGalleryBaseBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.TouchImageView;
import com.jalritor.app.utils.ColorUtils;

import java.util.List;
import java.util.Map;

class SliderSharedElementCallback extends SharedElementCallback {
    final NativeImageSliderActivity activity;

    SliderSharedElementCallback(NativeImageSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        TouchImageView sharedImage = null;
        int childCount = ((ImageGalleryBaseBinding) activity.binding).imageViewPager.getChildCount();
        // Only the pages the pager currently holds as children are searched, so a selected page
        // that is not attached yields no match and nothing is mapped.
        for (int i = 0; i < childCount; i++) {
            View child = ((ImageGalleryBaseBinding) activity.binding).imageViewPager.getChildAt(i);
            if (child != null) {
                TouchImageView childImage =  child.findViewById(R.id.img_news_list_item);
                // getTransitionName requires API 21, so below that no child ever matches and the
                // map is left unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String transitionName = ColorUtils.transitionName(activity.viewModel.pageIndex);
                    if (childImage.getTransitionName().equals(transitionName)) {
                        sharedImage = childImage;
                        break;
                    }
                }
            }
        }

        if (sharedImage != null) {
            // The zoom is reset first, so the transition animates the unzoomed image.
            sharedImage.resetZoom();
            sharedElements.put(names.get(0), sharedImage);
        }
    }

}
