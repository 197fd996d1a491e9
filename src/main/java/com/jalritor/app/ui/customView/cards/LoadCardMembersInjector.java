package com.jalritor.app.ui.customView.cards;

import app.prefs.NfHelper;

import e.b_2;

public final class LoadCardMembersInjector implements b_2<LoadCardController> {
    /**
     * Supplies LoadCardController's navigator during inject.
     */
    public static void injectNavigator(LoadCardController instance, NfHelper navigator) {
        instance.navigator = navigator;
    }
}
