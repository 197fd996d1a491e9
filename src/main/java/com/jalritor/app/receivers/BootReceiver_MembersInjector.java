/*
 * Assigns the preferences dependency onto a BootReceiver's package-private field.
 */
package com.jalritor.app.receivers;

import app.prefs.AppPreferences;

public final class BootReceiver_MembersInjector {

    public static void injectPrefs(BootReceiver instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
