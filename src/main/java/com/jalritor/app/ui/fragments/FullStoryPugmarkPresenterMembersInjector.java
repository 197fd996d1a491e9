/*
 * Stores the injected AppPreferences in FullStoryPugmarkPresenter.player, which the fragment reads
 * for its language.
 */
package com.jalritor.app.ui.fragments;

import app.prefs.AppPreferences;

import dagger.MembersInjector;

public final class FullStoryPugmarkPresenterMembersInjector {

    public static void injectPlayer(FullStoryPugmarkPresenter instance, AppPreferences player) {
        instance.player = player;
    }
}
