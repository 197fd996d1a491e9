package com.jalritor.app.ui.fragments;

import app.data.CardRepository;

import e.b_2;

public final class RelevancyTagOptionItemMembersInjector implements b_2<RelevancyTagOptionItem> {
    /**
     * Sets tagService, which bindTag uses to load the options of the tag.
     */
    public static void injectTagService(RelevancyTagOptionItem relevancyTagOptionItem, CardRepository cardRepository) {
        relevancyTagOptionItem.tagService = cardRepository;
    }
}
