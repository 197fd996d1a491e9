package com.jalritor.app.ui.fragments;

import app.prefs.AppPreferences;

import e.b_2;

public final class PugmarkViewModelMembersInjector implements b_2<PugmarkViewModel> {
    /**
     * Sets preferences, which PugmarkIntroFragment reads for the default language.
     */
    public static void injectPreferences(PugmarkViewModel pugmarkViewModel, AppPreferences appPreferences) {
        pugmarkViewModel.preferences = appPreferences;
    }
}
