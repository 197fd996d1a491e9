package app.network.repository;

import com.jalritor.app.network.apis.NewsApiService;

import e.a.b_2;
import h.a.a_2;

public final class NewsConfigServiceFactory implements b_2<NewsConfigService> {

    private final a_2<NewsApiService> newsApiServiceProvider;

    public NewsConfigServiceFactory(a_2<NewsApiService> newsApiServiceProvider) {
        this.newsApiServiceProvider = newsApiServiceProvider;
    }

    public static NewsConfigServiceFactory create(a_2<NewsApiService> newsApiServiceProvider) {
        return new NewsConfigServiceFactory(newsApiServiceProvider);
    }

    /**
     * Reads the provider once, and the built service keeps that NewsApiService for its lifetime.
     */
    public static NewsConfigService newInstance(a_2<NewsApiService> newsApiServiceProvider) {
        return new NewsConfigService(newsApiServiceProvider.get());
    }

    @Override
    public NewsConfigService get() {
        return newInstance(newsApiServiceProvider);
    }
}
