/*
 * Glide request listener that ends the loading state of one gallery page. Whether the load fails
 * or succeeds, it tells the presenter's view to show the image.
 */
package com.jalritor.app.ui.customView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GalleryImageLoadListener implements RequestListener<Drawable> {
    final ImageGalleryPresenter presenter;

    GalleryImageLoadListener(ImageGalleryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * On failure the loader is still swapped for the image view, so the spinner goes away even
     * when no image arrives.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        presenter.model.showImage();
        // Returning false tells Glide the event was not handled here, so Glide still delivers the
        // resource or error to the target as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model,
                                   Target<Drawable> target,
                                   DataSource dataSource,
                                   boolean isFirstResource) {
        presenter.model.showImage();
        return false;
    }

}
