/*
 * Stores the injected AppPreferences, passed as player, in the preferences field of
 * AddOpinionPugmarkViewModel.
 */
package com.jalritor.app.ui.fragments;

import app.prefs.AppPreferences;

import dagger.MembersInjector;

public final class PlayerMembersInjector {


    public static void injectPlayer(AddOpinionPugmarkViewModel instance, AppPreferences player) {
        instance.preferences = player;
    }
}
