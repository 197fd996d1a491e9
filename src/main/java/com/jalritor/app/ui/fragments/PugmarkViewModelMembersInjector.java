/*
 * Static setter that stores the given AppPreferences in a PugmarkViewModel's preferences field.
 */
package com.jalritor.app.ui.fragments;

import app.prefs.AppPreferences;

import dagger.MembersInjector;

public final class PugmarkViewModelMembersInjector {
    public static void injectPreferences(PugmarkViewModel pugmarkViewModel, AppPreferences appPreferences) {
        pugmarkViewModel.preferences = appPreferences;
    }
}
