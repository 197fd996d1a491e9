/*
 * Drives a card's image gallery. bindImages splits the feed entity into raw image URLs, scales
 * each one, and shows the gallery only when hasImages agrees. The raw list is kept in imageUrls,
 * and hasImages reads it, so bindImages must run before hasImages. A showAction opens the image at
 * the gallery's current position, which is read when the action fires. The other methods forward
 * paging, counter and listener calls to the gallery view, and findSharedView finds the page whose
 * image has the transition name for the current position.
 */
package com.jalritor.app.ui.customView.viewhelpers;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.NativeImageSliderPresenter;
import com.jalritor.app.ui.customView.cards.ImageCardPresenter;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.ui.customView.imageGallery.NewsImageGalleryPresenter;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ImageUrlBuilder;
import com.jalritor.app.utils.NewsUtils;

import app.databinding2.GalleryBinding;
import app.ui.action.DelayedAction;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryViewHelper extends ViewHelper {

    private final ImageUrlBuilder imageUrlBuilder;
    /**
     * Holds the raw URLs from the last bindImages. It is null before the first bind and never null
     * after one.
     */
    public List<String> imageUrls;

    public ImageGalleryViewHelper(ImageUrlBuilder imageUrlBuilder) {
        this.imageUrlBuilder = imageUrlBuilder;
    }

    @Override
    public void setOwner(MainCardPresenter owner) {
        super.setOwner(owner);
    }

    public void scrollToPosition(int position) {
        owner.getBinding().imageGallery.setCurrentPage(position);
    }

    public int getPosition() {
        return owner.getBinding().imageGallery.getCurrentPosition();
    }

    /** Returns the gallery page whose image carries the transition name of the current position. */
    public View findSharedView() {
        // The result is null below Lollipop, when the gallery view is null, or when no pager child
        // matches the transition name.
        View view = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (owner.getBinding().imageGallery != null) {
                NewsImageGalleryPresenter helper = (NewsImageGalleryPresenter) owner.getBinding().imageGallery.getViewModel();
                final int position = helper.getCurrentPosition();
                final GalleryBinding binding = (GalleryBinding) owner.getBinding().imageGallery.getBinding();
                ViewGroup galleryPager = binding.galleryPager;
                for (int i = 0; i < galleryPager.getChildCount(); i++) {
                    // Each pager child is expected to contain R.id.image with a transition name
                    // set; otherwise this comparison throws.
                    if (galleryPager.getChildAt(i).findViewById(R.id.image).getTransitionName().equals(ColorUtils.transitionNameFor(position))) {
                        view = galleryPager.getChildAt(i);
                        break;
                    }
                }
            }
        }
        return view;
    }

    public void bindImages() {

        ImageCardPresenter helper = (ImageCardPresenter) owner.getViewModel();
        // The position is read when the action fires, not at bind time, so it follows the user's
        // swipes.
        helper.showAction = new DelayedAction(200L, () -> owner.onImageClicked(ImageGalleryViewHelper.this.getPosition()));
        owner.loadFirstImage(true, true);

        List<String> urls = new ArrayList<>();

        boolean isHdImage = ((ImageCardPresenter) owner.getViewModel()).appSettings.isPreferenceHdImage();
        imageUrls = NewsUtils.splitPipeList(owner.getViewModel().getViewState().getFeed().entity);
        // A null split result is replaced with an empty list, so the loop and hasImages always get
        // a non-null list.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        for (String ip : imageUrls) {
            // urls holds scaled copies in the same order as imageUrls, which keeps the raw
            // values.
            urls.add(imageUrlBuilder.getScaledUrl(ip, isHdImage));
        }
        // Visibility is decided by NewsUtils.shouldIncludeNews on the entity and the raw URLs, not
        // just by whether urls is empty.
        if (hasImages()) {
            owner.getBinding().imageGallery.setVisibility(View.VISIBLE);
            owner.getBinding().imageGallery.setImages(urls, helper.showAction);
        } else {
            owner.getBinding().imageGallery.setVisibility(View.GONE);
        }
    }

    public boolean hasImages() {
        return NewsUtils.shouldIncludeNews(owner.getViewModel().getViewState().getFeed().entity, imageUrls);
    }

    public void setCurrentPosition(int position) {
        owner.getBinding().imageGallery.setCounterTopMargin(position);
    }

    public void setAutoPlay(boolean autoPlay) {
        owner.getBinding().imageGallery.animateCounterIn(autoPlay);
    }

    public void setListener(NativeImageSliderPresenter.SlideIndexHolder listener) {
        owner.getBinding().imageGallery.setCurrentPageFrom(listener);
    }

}
