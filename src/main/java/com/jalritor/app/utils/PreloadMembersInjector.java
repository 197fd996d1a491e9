/*
 * Static setters that write ImagePreloader's package-private dependency fields, one setter per
 * field. Until they are filled, preload reads null fields, fails, and the failure is swallowed
 * without any preload.
 */
package com.jalritor.app.utils;

import app.data.CachedItemRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import dagger.MembersInjector;

public final class PreloadMembersInjector {

    public static void injectNewsStore(ImagePreloader imagePreloader,
                                          CachedItemRepository newsStore) {
        imagePreloader.newsStore = newsStore;
    }

    public static void injectPreferences(ImagePreloader imagePreloader,
                                         AppPreferences preferences) {
        imagePreloader.preferences = preferences;
    }

    public static void injectImageUrlBuilder(ImagePreloader imagePreloader,
                                             ImageUrlBuilder imageUrlBuilder) {
        imagePreloader.imageUrlBuilder = imageUrlBuilder;
    }

    public static void injectEventSink(ImagePreloader imagePreloader,
                                       RxBus eventSink) {
        imagePreloader.eventSink = eventSink;
    }
}
