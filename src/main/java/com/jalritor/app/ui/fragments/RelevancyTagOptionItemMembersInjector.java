/*
 * Static setter that stores the CardRepository a RelevancyTagOptionItem uses to load tag options.
 */
package com.jalritor.app.ui.fragments;

import app.data.CardRepository;

import dagger.MembersInjector;

public final class RelevancyTagOptionItemMembersInjector {
    public static void injectTagService(RelevancyTagOptionItem relevancyTagOptionItem, CardRepository cardRepository) {
        relevancyTagOptionItem.tagService = cardRepository;
    }
}
