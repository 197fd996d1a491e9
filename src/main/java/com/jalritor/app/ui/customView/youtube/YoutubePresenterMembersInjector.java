package com.jalritor.app.ui.customView.youtube;

import app.prefs.AppPreferences;

import e.b_2;

public final class YoutubePresenterMembersInjector implements b_2<YoutubePresenter> {


    /**
     * Supplies the preferences that YoutubeControlListener writes the mute choice into.
     */
    public static void injectPlayer(YoutubePresenter instance, AppPreferences player) {
        instance.player = player;
    }
}
