package app.network.repository;

import com.jalritor.app.network.apis.NewsApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger Factory for NewsReadRepository. create wraps the NewsApiService provider, and get()
 * delegates to the static newInstance, which resolves that provider and constructs a separate
 * repository each time. No instance is stored here.
 */
public final class NewsReadRepositoryFactory implements Factory<NewsReadRepository> {

    private final Provider<NewsApiService> newsApiServiceProvider;

    public NewsReadRepositoryFactory(Provider<NewsApiService> newsApiServiceProvider) {
        this.newsApiServiceProvider = newsApiServiceProvider;
    }

    public static NewsReadRepositoryFactory create(Provider<NewsApiService> newsApiServiceProvider) {
        return new NewsReadRepositoryFactory(newsApiServiceProvider);
    }

    public static NewsReadRepository newInstance(Provider<NewsApiService> newsApiServiceProvider) {
        return new NewsReadRepository(newsApiServiceProvider.get());
    }

    @Override
    public NewsReadRepository get() {
        return newInstance(newsApiServiceProvider);
    }
}
