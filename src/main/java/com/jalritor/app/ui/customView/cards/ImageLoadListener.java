/*
 * Glide request listener that records the result of an image load in the presenter's state: ERROR
 * on failure, DONE once the drawable is ready.
 */
package com.jalritor.app.ui.customView.cards;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<Drawable> {

    final ShareCardPresenter holder;

    ImageLoadListener(ShareCardPresenter holder) {

        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.state.set(ShareCardPresenter.State.ERROR);
        // Returning false lets Glide go on with its normal failure handling, so the target is
        // still notified.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model,
                                   Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {

        holder.state.set(ShareCardPresenter.State.DONE);
        // False again, so Glide still delivers the drawable to the target.
        return false;
    }
}
