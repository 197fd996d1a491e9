package app.network.repository;

import com.jalritor.app.network.apis.NewsApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger Factory for PollRepository. get() routes through the static newInstance, which reads a
 * NewsApiService from the provider and constructs a new PollRepository on each call. The factory
 * stores only the provider.
 */
public final class PollRepositoryFactory implements Factory<PollRepository> {

    private final Provider<NewsApiService> newsApiServiceProvider;

    public PollRepositoryFactory(Provider<NewsApiService> newsApiServiceProvider) {
        this.newsApiServiceProvider = newsApiServiceProvider;
    }

    public static PollRepositoryFactory create(Provider<NewsApiService> newsApiServiceProvider) {
        return new PollRepositoryFactory(newsApiServiceProvider);
    }

    public static PollRepository newInstance(Provider<NewsApiService> newsApiServiceProvider) {
        return new PollRepository(newsApiServiceProvider.get());
    }

    @Override
    public PollRepository get() {
        return newInstance(newsApiServiceProvider);
    }
}
