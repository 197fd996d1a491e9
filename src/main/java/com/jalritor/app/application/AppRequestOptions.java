/*
 * Narrows Glide's RequestOptions so each chained call returns AppRequestOptions, keeping option
 * chains in the app's type. Every override calls the Glide method and casts, which holds because
 * Glide returns either this object or a clone of it. AppRequestManager converts any plain options
 * it receives into this class. fromTransformation builds options around a single bitmap
 * transformation in one call.
 */
package com.jalritor.app.application;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions
        extends RequestOptions
        implements Cloneable {

    public static AppRequestOptions fromTransformation(Transformation<Bitmap> transformation) {
        // Builds fresh options holding only the given transformation, for example to pass to apply
        // on a builder.
        return new AppRequestOptions().transform(transformation);
    }

    @Override
    public AppRequestOptions lock() {
        // After locking, further changes throw unless autoClone is set; the super result is
        // ignored and this object returned.
        super.lock();
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions)super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions)super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions)super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (AppRequestOptions)super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (AppRequestOptions)super.useAnimationPool(useAnimationPool);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions clone() {
        // Copies every option into a new unlocked object, so a locked shared instance can be
        // cloned and then changed.
        return (AppRequestOptions)super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Must lie between 0 and 1; Glide throws IllegalArgumentException otherwise.
        return (AppRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions skipMemoryCache(boolean isCacheable) {
        return (AppRequestOptions)super.skipMemoryCache(isCacheable);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses which of source and decoded data Glide writes to and reads from the disk cache.
        return (AppRequestOptions)super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions)super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions error(@Nullable Drawable drawable) {
        return (AppRequestOptions)super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions placeholder(int resourceId) {
        return (AppRequestOptions)super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions override(int overrideWidth, int overrideHeight) {
        // Fixed pixel size for the load; Integer.MIN_VALUE for both keeps the original size.
        return (AppRequestOptions)super.override(overrideWidth, overrideHeight);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions signature(@NonNull Key signature) {
        return (AppRequestOptions)super.signature(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Stores one typed option value; a later call with the same option replaces the earlier
        // value.
        return (AppRequestOptions)super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions decode(@NonNull Class<?> decodeClass) {
        // Sets the class of resource Glide decodes into before transcoding.
        return (AppRequestOptions)super.decode(decodeClass);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions)super.downsample(downsampleStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // Sets this as the transformation for bitmaps and bitmap-based drawables, and marks the
        // transformation as required so loads of types it cannot handle fail.
        return (AppRequestOptions)super.transform(transformation);
    }

    @Override
    @NonNull
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (AppRequestOptions)super.apply(options);
    }

    @Override
    @NonNull
    public AppRequestOptions autoClone() {
        // Sets a lock that, instead of throwing, makes each later change return a modified clone;
        // callers must then use the returned object.
        return (AppRequestOptions)super.autoClone();
    }
}
