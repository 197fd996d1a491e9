/*
 * Dagger factory for ContentRepository: each get() builds a new repository from the network
 * repository, the two local stores and the preferences, taken from their providers at that moment.
 */
package app.data;

import app.data.local.FileRepository;
import app.data.local.RecordRepository;
import app.network.repository.NewsFeedRepository;
import app.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentRepositoryFactory implements Factory<ContentRepository> {

    private final Provider<NewsFeedRepository> serviceProvider;
    /**
     * localProvider supplies the FileRepository that ContentRepository keeps as localSource, and
     * remoteProvider the RecordRepository it keeps as remoteSource.
     */
    private final Provider<FileRepository> localProvider;
    private final Provider<RecordRepository> remoteProvider;

    private final Provider<AppPreferences> settingsProvider;

    public ContentRepositoryFactory(Provider<NewsFeedRepository> serviceProvider, Provider<FileRepository> localProvider,
                                    Provider<RecordRepository> remoteProvider, Provider<AppPreferences> settingsProvider) {
        this.serviceProvider = serviceProvider;
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ContentRepositoryFactory create(Provider<NewsFeedRepository> serviceProvider, Provider<FileRepository> localProvider,
                                                  Provider<RecordRepository> remoteProvider, Provider<AppPreferences> settingsProvider) {
        return new ContentRepositoryFactory(serviceProvider, localProvider, remoteProvider, settingsProvider);
    }

    /**
     * Arguments follow the ContentRepository constructor order: network repository,
     * FileRepository, RecordRepository, preferences. All four types differ, so a swapped pair
     * fails to compile instead of mixing them up.
     */
    public static ContentRepository newInstance(Provider<NewsFeedRepository> serviceProvider, Provider<FileRepository> localProvider,
                                                Provider<RecordRepository> remoteProvider, Provider<AppPreferences> settingsProvider) {
        return new ContentRepository(serviceProvider.get(), localProvider.get(), remoteProvider.get(), settingsProvider.get());
    }

    @Override
    public ContentRepository get() {
        return newInstance(serviceProvider, localProvider, remoteProvider, settingsProvider);
    }
}
