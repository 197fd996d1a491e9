/*
 * Static setter that stores the injected AppPreferences in YoutubePresenter.player.
 */
package com.jalritor.app.ui.customView.youtube;

import app.prefs.AppPreferences;

import dagger.MembersInjector;

public final class YoutubePresenterMembersInjector {


    public static void injectPlayer(YoutubePresenter instance, AppPreferences player) {
        instance.player = player;
    }
}
