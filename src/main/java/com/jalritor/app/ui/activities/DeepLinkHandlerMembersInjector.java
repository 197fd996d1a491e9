package com.jalritor.app.ui.activities;

import app.prefs.NfHelper;

import e.b_2;

/**
 * This writes router directly, so the field must stay non-private.
 */
public final class DeepLinkHandlerMembersInjector implements b_2<DeepLinkHandler> {
    public static void injectRouter(DeepLinkHandler instance, NfHelper router) {
        instance.router = router;
    }
}
