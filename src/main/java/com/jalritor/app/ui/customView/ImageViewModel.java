/*
 * Loads image URLs into ImageViews through GlideHelper and exposes observable loading and error
 * flags for data binding. Dependencies are injected from the application component at
 * construction. A registered ImageReadyCallback is told the image is ready whenever notifyCallback
 * is called.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;
import android.widget.ImageView;

import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;

import app.ui.base.FrameViewModel;

public class ImageViewModel extends FrameViewModel<ImageViewContract> {

    /**
     * Observable flags, so bound layouts update whenever either value is set.
     */
    public final androidx.databinding.ObservableBoolean loadingState = new androidx.databinding.ObservableBoolean();
    public final androidx.databinding.ObservableBoolean errorState = new androidx.databinding.ObservableBoolean();
    ImageReadyCallback listener;
    ImageClearListener dismissListener;

    public ImageViewModel(ImageViewContract contract, Context context) {
        super(contract, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    void loadImage(String url, ImageView view) {
        GlideHelper.with(context).load(url).override(Integer.MIN_VALUE, Integer.MIN_VALUE).centerCrop().into(view);
    }

    void loadCroppedImage(String url, ImageView view) {
        // Makes the same request as loadImage: the image is center-cropped so it fills the view.
        GlideHelper.with(context).load(url).override(Integer.MIN_VALUE, Integer.MIN_VALUE).centerCrop().into(view);
    }

    void loadRoundedImage(String url, ImageView view) {
        // circleCrop clips the image to a circle instead of filling the view's rectangle.
        GlideHelper.with(context).load(url).override(Integer.MIN_VALUE, Integer.MIN_VALUE).circleCrop().into(view);
    }

    public void notifyCallback() {
        // The null check turns the call into a no-op while no listener is assigned.
        if (listener != null) {
            listener.onReady();
        }
    }

    public interface ImageReadyCallback {
        void onReady();
    }

    public interface ImageClearListener {
        void onClear();
    }

}
