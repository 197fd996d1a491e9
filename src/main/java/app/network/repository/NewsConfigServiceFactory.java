/*
 * Dagger Factory for NewsConfigService. get() forwards to the static newInstance, which calls
 * get() on the NewsApiService provider and constructs a new NewsConfigService each time. Only the
 * provider is stored, so nothing is cached at this level.
 */
package app.network.repository;

import com.jalritor.app.network.apis.NewsApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsConfigServiceFactory implements Factory<NewsConfigService> {

    private final Provider<NewsApiService> newsApiServiceProvider;

    public NewsConfigServiceFactory(Provider<NewsApiService> newsApiServiceProvider) {
        this.newsApiServiceProvider = newsApiServiceProvider;
    }

    public static NewsConfigServiceFactory create(Provider<NewsApiService> newsApiServiceProvider) {
        return new NewsConfigServiceFactory(newsApiServiceProvider);
    }

    public static NewsConfigService newInstance(Provider<NewsApiService> newsApiServiceProvider) {
        return new NewsConfigService(newsApiServiceProvider.get());
    }

    @Override
    public NewsConfigService get() {
        return newInstance(newsApiServiceProvider);
    }
}
