/*
 * Holds shared constants: the sign-in providers offered through FirebaseUI (email, Facebook,
 * Google, and phone with IN as default country code), a retry limit of 3, and a list of image host
 * names.
 */
package com.jalritor.app.application;

import com.firebase.ui.auth.AuthUI;

import java.util.Arrays;
import java.util.List;

public class AuthConfig {
    public static final List<AuthUI.IdpConfig> AUTH_PROVIDERS = Arrays.asList(
            new AuthUI.IdpConfig.EmailBuilder().build(),
            new AuthUI.IdpConfig.FacebookBuilder().build(),
            new AuthUI.IdpConfig.GoogleBuilder().build(),
            new AuthUI.IdpConfig.PhoneBuilder().setDefaultCountryIso("IN").build()
    );
    public static final Integer RETRY_LIMIT = 3;
    public static final String[] ALLOWED_IMAGE_HOSTS = {
            "assets.news.example",
            "static.news.example",
            "static.photos.example",
            "assets.photos.example"
    };
}
