/*
 * Static setters that assign SocialActionViewModel's package-private collaborators: analytics,
 * preferences, bookmark repository, two card repositories, sponsored config repository and image
 * URL builder. Each only assigns its field, so the order of calls does not matter, but every field
 * must be set before the handler that uses it runs. post, activity, shareHelper, sponsoredAd and
 * bottomBar have no setter here.
 */
package com.jalritor.app.ui.customView;

import com.jalritor.app.utils.ImageUrlBuilder;

import app.analytics.AnalyticsManager;
import app.data.BookmarkRepository;
import app.data.CardRepository;
import app.data.ConfigDataRepository;
import app.prefs.AppPreferences;


public final class SocialActionViewModelInjector {

    public static void injectAnalytics(SocialActionViewModel socialActionViewModel, AnalyticsManager analytics) {
        socialActionViewModel.analytics = analytics;
    }

    public static void injectPreferences(SocialActionViewModel socialActionViewModel, AppPreferences preferences) {
        socialActionViewModel.preferences = preferences;
    }

    public static void injectActionRepository(SocialActionViewModel socialActionViewModel, BookmarkRepository actionRepository) {
        socialActionViewModel.actionRepository = actionRepository;
    }

    public static void injectCardRepository(SocialActionViewModel socialActionViewModel, CardRepository cardRepository) {
        socialActionViewModel.cardRepository = cardRepository;
    }

    public static void injectSponsoredRepository(SocialActionViewModel socialActionViewModel, ConfigDataRepository sponsoredRepository) {
        socialActionViewModel.sponsoredRepository = sponsoredRepository;
    }

    /**
     * Set separately from cardRepository even though both fields have the same type, so the two
     * may hold different instances.
     */
    public static void injectLocalDao(SocialActionViewModel socialActionViewModel, CardRepository localDao) {
        socialActionViewModel.localDao = localDao;
    }

    public static void injectSharedUtils(SocialActionViewModel socialActionViewModel, ImageUrlBuilder sharedUtils) {
        socialActionViewModel.sharedUtils = sharedUtils;
    }
}
