/*
 * Presenter for one image gallery page. loadImage shows the loader and asks Glide to fetch the
 * URL, sized to the screen, into the page's TouchImageView. GalleryImageLoadListener switches back
 * to the image when that request ends. The swipe and gesture callbacks are set by
 * ImageGalleryView.bindImage, and are read by the view and by its fling listener.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;

import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;

import app.callbacks.ActionCallbacks;
import app.callbacks.TouchEventListener;
import app.ui.base.FrameViewModel;

public class ImageGalleryPresenter extends FrameViewModel<ImageGalleryContract> {

    /**
     * Package-visible so that ImageGalleryView and GalleryAnimatorListener can set and call these
     * callbacks directly.
     */
    ActionCallbacks swipeListener;
    TouchEventListener gestureHandler;
    DismissCallback dismissCallback;

    public ImageGalleryPresenter(ImageGalleryContract model, Context context) {
        super(model, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }


    /**
     * Does nothing until setDismissCallback has supplied a callback.
     */
    public void dismiss() {
        if (dismissCallback != null)
            dismissCallback.onDismiss();
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    void loadImage(String imageUrl, TouchImageView image) {
        model.showLoader();
        // The override caps the decoded image at the screen's pixel size, and dontAnimate skips
        // Glide's fade-in so the image appears as soon as it is ready.
        GlideHelper
                .with(context)
                .load(imageUrl)
                .override(InShortsApp.getScreenWidthPx(), InShortsApp.getScreenHeightPx())
                .dontAnimate()
                .listener(new GalleryImageLoadListener(this))
                .into(image);
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
