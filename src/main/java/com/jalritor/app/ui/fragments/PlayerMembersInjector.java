package com.jalritor.app.ui.fragments;

import app.prefs.AppPreferences;

import e.b_2;

public final class PlayerMembersInjector implements b_2<AddOpinionPugmarkViewModel> {


    /**
     * Fills the preferences field of AddOpinionPugmarkViewModel, not a field called player.
     */
    public static void injectPlayer(AddOpinionPugmarkViewModel instance, AppPreferences player) {
        instance.preferences = player;
    }
}
