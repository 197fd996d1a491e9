/*
 * Supplies NotificationHelper instances to dependency injection from ten Providers, one for each
 * NotificationHelper constructor argument. The constructor and create only store the providers,
 * and nothing is resolved until get() runs. get() delegates to newInstance, which calls get() on
 * each provider in constructor order and passes the results straight to the NotificationHelper
 * constructor. Each call to get() therefore yields a new NotificationHelper built from whatever
 * the providers return at that moment.
 */
package app.prefs;

import android.content.Context;

import com.jalritor.app.utils.ImageUrlBuilder;

import app.analytics.AnalyticsManager;
import app.data.CollectionRepository;
import app.data.ContentRepository;
import app.data.CustomCardRepository;
import app.data.FeedSyncer;
import app.data.local.SearchHistory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger's Factory contract, so injection code obtains NotificationHelper only through
 * get().
 */
public final class NotificationHelperFactory implements Factory<NotificationHelper> {
    /**
     * Each Provider field corresponds to one NotificationHelper constructor parameter, listed in
     * the same order.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AnalyticsManager> loggerProvider;

    private final Provider<AppPreferences> sessionProvider;

    private final Provider<ContentRepository> cardRepositoryProvider;

    private final Provider<CustomCardRepository> customCardRepositoryProvider;

    private final Provider<FeedSyncer> readStatusRepositoryProvider;

    private final Provider<SearchHistory> recentStoreProvider;

    private final Provider<CollectionRepository> notificationRepositoryProvider;
    private final Provider<NfHelper> newsStoreProvider;

    private final Provider<ImageUrlBuilder> imageUrlBuilderProvider;

    /**
     * Stores the providers without calling get() on any of them, so no dependency is created when
     * the factory itself is built.
     */
    public NotificationHelperFactory(Provider<Context> contextProvider,
                                     Provider<AnalyticsManager> loggerProvider,
                                     Provider<AppPreferences> sessionProvider,
                                     Provider<ContentRepository> cardRepositoryProvider,
                                     Provider<CustomCardRepository> customCardRepositoryProvider,
                                     Provider<FeedSyncer> readStatusRepositoryProvider,
                                     Provider<SearchHistory> recentStoreProvider,
                                     Provider<CollectionRepository> notificationRepositoryProvider,
                                     Provider<NfHelper> newsStoreProvider,
                                     Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.sessionProvider = sessionProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.customCardRepositoryProvider = customCardRepositoryProvider;
        this.readStatusRepositoryProvider = readStatusRepositoryProvider;
        this.recentStoreProvider = recentStoreProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.newsStoreProvider = newsStoreProvider;
        this.imageUrlBuilderProvider = imageUrlBuilderProvider;
    }

    /**
     * Static counterpart of the constructor with the same argument order; each call returns a new
     * factory.
     */
    public static NotificationHelperFactory create(Provider<Context> contextProvider,
                                                   Provider<AnalyticsManager> loggerProvider,
                                                   Provider<AppPreferences> sessionProvider,
                                                   Provider<ContentRepository> cardRepositoryProvider,
                                                   Provider<CustomCardRepository> customCardRepositoryProvider,
                                                   Provider<FeedSyncer> readStatusRepositoryProvider,
                                                   Provider<SearchHistory> recentStoreProvider,
                                                   Provider<CollectionRepository> notificationRepositoryProvider,
                                                   Provider<NfHelper> newsStoreProvider,
                                                   Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
        return new NotificationHelperFactory(contextProvider, loggerProvider, sessionProvider,
                cardRepositoryProvider, customCardRepositoryProvider, readStatusRepositoryProvider,
                recentStoreProvider, notificationRepositoryProvider, newsStoreProvider, imageUrlBuilderProvider);
    }

    /**
     * Keeps no instance between calls, so every get() constructs a fresh NotificationHelper.
     */
    @Override
    public NotificationHelper get() {
        return newInstance(contextProvider, loggerProvider, sessionProvider, cardRepositoryProvider,
                customCardRepositoryProvider, readStatusRepositoryProvider, recentStoreProvider,
                notificationRepositoryProvider, newsStoreProvider, imageUrlBuilderProvider);
    }

    /**
     * Static so that code holding the providers can build a helper without a factory instance. It
     * resolves each provider exactly once per call and passes the results positionally to the
     * NotificationHelper constructor.
     */
    public static NotificationHelper newInstance(Provider<Context> contextProvider,
                                                 Provider<AnalyticsManager> loggerProvider,
                                                 Provider<AppPreferences> sessionProvider,
                                                 Provider<ContentRepository> cardRepositoryProvider,
                                                 Provider<CustomCardRepository> customCardRepositoryProvider,
                                                 Provider<FeedSyncer> readStatusRepositoryProvider,
                                                 Provider<SearchHistory> recentStoreProvider,
                                                 Provider<CollectionRepository> notificationRepositoryProvider,
                                                 Provider<NfHelper> newsStoreProvider,
                                                 Provider<ImageUrlBuilder> imageUrlBuilderProvider) {
        return new NotificationHelper(contextProvider.get(), loggerProvider.get(), sessionProvider.get(),
                cardRepositoryProvider.get(), customCardRepositoryProvider.get(), readStatusRepositoryProvider.get(),
                recentStoreProvider.get(), notificationRepositoryProvider.get(), newsStoreProvider.get(),
                imageUrlBuilderProvider.get());
    }
}
