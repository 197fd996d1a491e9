/*
 * Dagger factory that builds a ConnectionManager from seven providers. create only wraps the
 * providers. createInstance resolves every provider and calls the constructor, and it can be used
 * without a factory instance. get() delegates to createInstance, so each call returns a new
 * ConnectionManager and nothing is cached here.
 */
package com.jalritor.app.paho;

import android.content.Context;

import com.jalritor.app.utils.ImageUrlBuilder;

import app.data.CardRepository;
import app.data.CollectionRepository;
import app.prefs.AppPreferences;
import app.prefs.NotificationHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectionManagerFactory implements Factory<ConnectionManager> {

    private final Provider<ConnectionRegistry> registryProvider;

    private final Provider<AppPreferences> settingsProvider;

    private final Provider<Context> contextProvider;

    private final Provider<CollectionRepository> settingsStoreProvider;

    private final Provider<NotificationHelper> eventStoreProvider;

    /**
     * Supplies the ImageUrlBuilder, while prefsProvider supplies the CardRepository.
     * createInstance passes them in that order, which matches the order of ConnectionManager's
     * constructor parameters.
     */
    private final Provider<ImageUrlBuilder> cacheStoreProvider;

    private final Provider<CardRepository> prefsProvider;

    public ConnectionManagerFactory(Provider<ConnectionRegistry> registryProvider,
                                    Provider<AppPreferences> settingsProvider,
                                    Provider<Context> contextProvider,
                                    Provider<CollectionRepository> settingsStoreProvider,
                                    Provider<NotificationHelper> eventStoreProvider,
                                    Provider<ImageUrlBuilder> cacheStoreProvider,
                                    Provider<CardRepository> prefsProvider) {
        this.registryProvider = registryProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.prefsProvider = prefsProvider;
    }

    public static ConnectionManagerFactory create(
            Provider<ConnectionRegistry> registryProvider,
            Provider<AppPreferences> settingsProvider,
            Provider<Context> contextProvider,
            Provider<CollectionRepository> settingsStoreProvider,
            Provider<NotificationHelper> eventStoreProvider,
            Provider<ImageUrlBuilder> cacheStoreProvider,
            Provider<CardRepository> prefsProvider) {
        return new ConnectionManagerFactory(
                registryProvider, settingsProvider, contextProvider, settingsStoreProvider, eventStoreProvider, cacheStoreProvider, prefsProvider);
    }

    public static ConnectionManager createInstance(
            Provider<ConnectionRegistry> registryProvider,
            Provider<AppPreferences> settingsProvider,
            Provider<Context> contextProvider,
            Provider<CollectionRepository> settingsStoreProvider,
            Provider<NotificationHelper> eventStoreProvider,
            Provider<ImageUrlBuilder> cacheStoreProvider,
            Provider<CardRepository> prefsProvider) {
        // Each provider's get() is called once per instance. The arguments must follow the
        // constructor's parameter order, because ImageUrlBuilder and CardRepository sit in
        // different slots than the field names suggest.
        return new ConnectionManager(
                registryProvider.get(),
                settingsProvider.get(),
                contextProvider.get(),
                settingsStoreProvider.get(),
                eventStoreProvider.get(),
                cacheStoreProvider.get(),
                prefsProvider.get());
    }

    @Override
    public ConnectionManager get() {
        return createInstance(
                registryProvider, settingsProvider, contextProvider, settingsStoreProvider, eventStoreProvider, cacheStoreProvider, prefsProvider);
    }
}
