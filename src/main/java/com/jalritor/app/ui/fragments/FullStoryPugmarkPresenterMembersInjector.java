package com.jalritor.app.ui.fragments;

import app.prefs.AppPreferences;

import e.b_2;

public final class FullStoryPugmarkPresenterMembersInjector implements b_2<FullStoryPugmarkPresenter> {

    /**
     * Supplies the preferences that setupViews reads the default language from.
     */
    public static void injectPlayer(FullStoryPugmarkPresenter instance, AppPreferences player) {
        instance.player = player;
    }
}
