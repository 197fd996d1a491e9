package com.jalritor.app.ui.customView.cards;

import app.prefs.NfHelper;

import dagger.MembersInjector;

public final class LoadCardMembersInjector {
    /**
     * Supplies LoadCardController's navigator during inject.
     */
    public static void injectNavigator(LoadCardController instance, NfHelper navigator) {
        instance.navigator = navigator;
    }
}
