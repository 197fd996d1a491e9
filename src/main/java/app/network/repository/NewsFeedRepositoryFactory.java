package app.network.repository;

import com.jalritor.app.network.apis.NewsApiService;

import e.a.b_2;
import h.a.a_2;

public final class NewsFeedRepositoryFactory implements b_2<NewsFeedRepository> {
    private final a_2<NewsApiService> newsApiServiceProvider;

    public NewsFeedRepositoryFactory(a_2<NewsApiService> newsApiServiceProvider) {
        this.newsApiServiceProvider = newsApiServiceProvider;
    }

    public static NewsFeedRepositoryFactory create(a_2<NewsApiService> newsApiServiceProvider) {
        return new NewsFeedRepositoryFactory(newsApiServiceProvider);
    }

    /**
     * Reads the provider once, and the built repository keeps that NewsApiService for its
     * lifetime.
     */
    public static NewsFeedRepository newInstance(a_2<NewsApiService> newsApiServiceProvider) {
        return new NewsFeedRepository(newsApiServiceProvider.get());
    }

    @Override
    public NewsFeedRepository get() {
        return newInstance(newsApiServiceProvider);
    }
}
