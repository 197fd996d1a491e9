package com.jalritor.app.application;

import com.firebase.ui.auth.AuthUI;

import java.util.Arrays;
import java.util.List;

public class AuthConfig {
    /**
     * Arrays.asList returns a fixed-size list, so add and remove throw.
     */
    public static final List<AuthUI.IdpConfig> AUTH_PROVIDERS = Arrays.asList(
            new AuthUI.IdpConfig.c_2().a(),
            new AuthUI.IdpConfig.e_2().a(),
            new AuthUI.IdpConfig.g_2().a(),
            new AuthUI.IdpConfig.f_2().a("IN").a()
    );
    public static final Integer RETRY_LIMIT = 3;
    /**
     * Host names only, with no scheme or path.
     */
    public static final String[] ALLOWED_IMAGE_HOSTS = {
            "assets.news.example",
            "static.news.example",
            "static.photos.example",
            "assets.photos.example"
    };
}
