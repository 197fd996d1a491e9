/*
 * Static setters that fill an ImageCardPresenter with an analytics manager, a bookmark repository,
 * a content repository and an image URL builder. Each method fills the field named in its body;
 * for example, injectImageRepository fills analytics and injectLogger fills logger.
 */
package com.jalritor.app.ui.customView.cards;

import com.jalritor.app.utils.ImageUrlBuilder;

import app.analytics.AnalyticsManager;
import app.data.BookmarkRepository;
import app.data.ContentRepository;

import dagger.MembersInjector;

public final class ImageCardMembersInjector {
    public static void injectImageRepository(ImageCardPresenter instance, AnalyticsManager imageRepository) {
        instance.analytics = imageRepository;
    }

    public static void injectCardRepository(ImageCardPresenter instance, BookmarkRepository cardRepository) {
        instance.cardRepository = cardRepository;
    }

    public static void injectCardStore(ImageCardPresenter instance, ContentRepository cardStore) {
        instance.cardStore = cardStore;
    }

    public static void injectLogger(ImageCardPresenter instance, ImageUrlBuilder logger) {
        instance.logger = logger;
    }
}
