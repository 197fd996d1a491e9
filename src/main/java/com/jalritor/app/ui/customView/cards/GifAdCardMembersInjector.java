package com.jalritor.app.ui.customView.cards;

import ads.fullpage.FullPageAdsManager;

import e.b_2;

public final class GifAdCardMembersInjector implements b_2<GifAdCardViewModel> {
    /**
     * Supplies GifAdCardViewModel's clickTracker during inject.
     */
    public static void injectClickTracker(GifAdCardViewModel instance, FullPageAdsManager clickTracker) {
        instance.clickTracker = clickTracker;
    }
}
