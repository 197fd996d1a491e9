/*
 * Bridges Glide to the app's module. Every option, component and manifest setting is forwarded to
 * one InshortsGlideModule, which is created when this class is constructed.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalritor.app.application.AppRequestManager;
import com.jalritor.app.application.InshortsGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for an app's @GlideModule: Glide loads this class by
 * name, so the app's InshortsGlideModule is the module Glide runs, and its request managers are
 * the app's AppRequestManager (the app's own copy of the generated request classes).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * The single module object for the life of this class; all three forwarding methods use it.
     */
    private final InshortsGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new InshortsGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means Glide skips no module class on this account.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Constructor reference: when Glide builds request managers it gets AppRequestManager
        // objects instead of plain RequestManager ones.
        return AppRequestManager::new;
    }
}
