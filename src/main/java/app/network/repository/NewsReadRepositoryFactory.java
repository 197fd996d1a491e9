package app.network.repository;

import com.jalritor.app.network.apis.NewsApiService;

import e.a.b_2;
import h.a.a_2;

public final class NewsReadRepositoryFactory implements b_2<NewsReadRepository> {

    private final a_2<NewsApiService> newsApiServiceProvider;

    public NewsReadRepositoryFactory(a_2<NewsApiService> newsApiServiceProvider) {
        this.newsApiServiceProvider = newsApiServiceProvider;
    }

    public static NewsReadRepositoryFactory create(a_2<NewsApiService> newsApiServiceProvider) {
        return new NewsReadRepositoryFactory(newsApiServiceProvider);
    }

    /**
     * Reads the provider once, and the built repository keeps that NewsApiService for its
     * lifetime.
     */
    public static NewsReadRepository newInstance(a_2<NewsApiService> newsApiServiceProvider) {
        return new NewsReadRepository(newsApiServiceProvider.get());
    }

    @Override
    public NewsReadRepository get() {
        return newInstance(newsApiServiceProvider);
    }
}
