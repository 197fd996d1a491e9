/*
 * Loads the publisher's PNG icon into the share icon when the feed has a non-empty pair, and
 * records that result in bodyState. When the icon is shown, subtitleState says whether a source
 * URL exists. A hideAction that opens the feed's source URL is installed every time, whether or
 * not the icon was loaded.
 */
package com.jalritor.app.ui.customView.viewhelpers;

import android.text.TextUtils;

import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.ui.customView.cards.ImageCardPresenter;
import com.jalritor.app.utils.ImageUrlBuilder;
import com.jalritor.app.utils.IntentHelper;
import com.jalritor.app.utils.NewsUtils;

import app.databinding2.NewsPageBinding;
import app.ui.action.DelayedAction;

public class ImageViewHelper extends ViewHelper {

    /**
     * Despite its name, this is the URL builder, not a list of URLs.
     */
    private final ImageUrlBuilder imageUrls;

    public ImageViewHelper(ImageUrlBuilder imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void bindImage() {
        NewsPageBinding binding = owner.getBinding();
        boolean found = NewsUtils.hasNonEmptyPair(owner.getViewModel().getViewState().getFeed());
        ((ImageCardPresenter) owner.getViewModel()).bodyState.set(found);

        if (found) {
            // The corner_ad_width dimension, in pixels, is passed with the publisher to build the
            // icon URL.
            int size = owner.getViewModel().getActivity().getResources().getDimensionPixelSize(R.dimen.corner_ad_width);
            String url = imageUrls.getPngUrl(owner.getViewModel().getViewState().getFeed().getPublisher(), size);

            // Glide treats Integer.MIN_VALUE as its original-size marker, so the icon is loaded at
            // its original size rather than the view's size.
            GlideHelper.with(owner.getViewModel().getContext2())
                    .load(url)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(binding.shareIcon);

            ((ImageCardPresenter) owner.getViewModel()).subtitleState.set(!TextUtils.isEmpty(owner.getViewModel().getViewState().getFeed().getSourceUrl()));
        }

        ((ImageCardPresenter) owner.getViewModel()).hideAction = new DelayedAction(300L, () -> IntentHelper.openUrl(owner.getViewModel().getActivity(), owner.getViewModel().getViewState().getFeed().getSourceUrl()));
    }
}
