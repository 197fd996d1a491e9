/*
 * Glide module that makes Glide fetch URLs through the app's shared OkHttpClient, so image traffic
 * uses the same client configuration as the rest of the app. The client is injected from the
 * application's component when Glide registers its components.
 */
package com.jalritor.app.application;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

@GlideModule
public final class InshortsGlideModule extends AppGlideModule {

    @Inject
    OkHttpClient okHttpClient;

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Needs InShortsApp.onCreate to have built the component already; Glide calls this when it
        // first initializes.
        InShortsApp.getInstance().getAppComponent().inject(this);
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Turns off scanning the manifest for older Glide modules, so only this annotated module
        // is used.
        return false;
    }
}
