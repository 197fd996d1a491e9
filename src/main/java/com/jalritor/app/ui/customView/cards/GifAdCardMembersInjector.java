/*
 * Single static setter that stores a full-page ads manager in a GifAdCardViewModel's clickTracker
 * field.
 */
package com.jalritor.app.ui.customView.cards;

import ads.fullpage.FullPageAdsManager;

import dagger.MembersInjector;

public final class GifAdCardMembersInjector {
    public static void injectClickTracker(GifAdCardViewModel instance, FullPageAdsManager clickTracker) {
        instance.clickTracker = clickTracker;
    }
}
