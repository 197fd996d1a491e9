/*
 * Dagger Factory for NewsFeedRepository. get() calls the static newInstance, which pulls a
 * NewsApiService from the provider and constructs a new repository on every call. The factory
 * holds nothing but the provider, so any single shared instance must come from the provider's
 * scope.
 */
package app.network.repository;

import com.jalritor.app.network.apis.NewsApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsFeedRepositoryFactory implements Factory<NewsFeedRepository> {
    private final Provider<NewsApiService> newsApiServiceProvider;

    public NewsFeedRepositoryFactory(Provider<NewsApiService> newsApiServiceProvider) {
        this.newsApiServiceProvider = newsApiServiceProvider;
    }

    public static NewsFeedRepositoryFactory create(Provider<NewsApiService> newsApiServiceProvider) {
        return new NewsFeedRepositoryFactory(newsApiServiceProvider);
    }

    public static NewsFeedRepository newInstance(Provider<NewsApiService> newsApiServiceProvider) {
        return new NewsFeedRepository(newsApiServiceProvider.get());
    }

    @Override
    public NewsFeedRepository get() {
        return newInstance(newsApiServiceProvider);
    }
}
