package app.data;

import app.data.local.FileRepository;
import app.data.local.RecordRepository;
import app.network.repository.NewsFeedRepository;
import app.prefs.AppPreferences;

import e.a.b_2;

import h.a.a_2;

/**
 * Each get() builds a new ContentRepository and resolves all four providers again. No instance is
 * kept here.
 */
public final class ContentRepositoryFactory implements b_2<ContentRepository> {

    private final a_2<NewsFeedRepository> serviceProvider;
    private final a_2<FileRepository> localProvider;
    private final a_2<RecordRepository> remoteProvider;

    private final a_2<AppPreferences> settingsProvider;

    public ContentRepositoryFactory(a_2<NewsFeedRepository> serviceProvider, a_2<FileRepository> localProvider,
                                    a_2<RecordRepository> remoteProvider, a_2<AppPreferences> settingsProvider) {
        this.serviceProvider = serviceProvider;
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ContentRepositoryFactory create(a_2<NewsFeedRepository> serviceProvider, a_2<FileRepository> localProvider,
                                                  a_2<RecordRepository> remoteProvider, a_2<AppPreferences> settingsProvider) {
        return new ContentRepositoryFactory(serviceProvider, localProvider, remoteProvider, settingsProvider);
    }

    /**
     * Calls get() on each provider once, in argument order. The repository keeps the resolved
     * values, not the providers.
     */
    public static ContentRepository newInstance(a_2<NewsFeedRepository> serviceProvider, a_2<FileRepository> localProvider,
                                                a_2<RecordRepository> remoteProvider, a_2<AppPreferences> settingsProvider) {
        return new ContentRepository(serviceProvider.get(), localProvider.get(), remoteProvider.get(), settingsProvider.get());
    }

    @Override
    public ContentRepository get() {
        return newInstance(serviceProvider, localProvider, remoteProvider, settingsProvider);
    }
}
