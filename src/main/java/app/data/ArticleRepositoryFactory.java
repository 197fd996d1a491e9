/*
 * Dagger factory that builds an ArticleRepository from three providers, reading one value from
 * each provider per build.
 */
package app.data;

import app.prefs.RxBus;
import app.data.local.LabelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleRepositoryFactory implements Factory<ArticleRepository> {
    private final Provider<LabelRepository> articleDaoProvider;

    private final Provider<ContentRepository> feedRepoProvider;

    private final Provider<RxBus> localStoreProvider;

    public ArticleRepositoryFactory(
            Provider<LabelRepository> articleDaoProvider,
            Provider<ContentRepository> feedRepoProvider,
            Provider<RxBus> localStoreProvider) {
        this.articleDaoProvider = articleDaoProvider;
        this.feedRepoProvider = feedRepoProvider;
        this.localStoreProvider = localStoreProvider;
    }

    @Override
    public ArticleRepository get() {
        // Each call constructs a new ArticleRepository. Whether the dependencies inside it are
        // shared depends on the providers.
        return provideInstance(articleDaoProvider, feedRepoProvider, localStoreProvider);
    }

    /**
     * Only stores the providers; nothing is read from them until get or provideInstance runs.
     */
    public static ArticleRepositoryFactory create(
            Provider<LabelRepository> articleDaoProvider,
            Provider<ContentRepository> feedRepoProvider,
            Provider<RxBus> localStoreProvider) {
        return new ArticleRepositoryFactory(articleDaoProvider, feedRepoProvider, localStoreProvider);
    }

    /**
     * Calls get on each provider in constructor order: label store, content repository, bus.
     */
    public static ArticleRepository provideInstance(
            Provider<LabelRepository> articleDaoProvider,
            Provider<ContentRepository> feedRepoProvider,
            Provider<RxBus> localStoreProvider) {
        return new ArticleRepository(
                articleDaoProvider.get(),
                feedRepoProvider.get(),
                localStoreProvider.get()
        );
    }
}
