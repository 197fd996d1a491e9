/*
 * Assigns the NfHelper dependency to DeepLinkHandler's package-visible router field without any
 * checks.
 */
package com.jalritor.app.ui.activities;

import app.prefs.NfHelper;

import dagger.MembersInjector;

public final class DeepLinkHandlerMembersInjector {
    public static void injectRouter(DeepLinkHandler instance, NfHelper router) {
        instance.router = router;
    }
}
