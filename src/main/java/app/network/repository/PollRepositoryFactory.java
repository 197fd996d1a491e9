package app.network.repository;

import com.jalritor.app.network.apis.NewsApiService;

import e.a.b_2;
import h.a.a_2;

public final class PollRepositoryFactory implements b_2<PollRepository> {

    private final a_2<NewsApiService> newsApiServiceProvider;

    public PollRepositoryFactory(a_2<NewsApiService> newsApiServiceProvider) {
        this.newsApiServiceProvider = newsApiServiceProvider;
    }

    public static PollRepositoryFactory create(a_2<NewsApiService> newsApiServiceProvider) {
        return new PollRepositoryFactory(newsApiServiceProvider);
    }

    /**
     * Reads the provider once, and the built repository keeps that NewsApiService for its
     * lifetime.
     */
    public static PollRepository newInstance(a_2<NewsApiService> newsApiServiceProvider) {
        return new PollRepository(newsApiServiceProvider.get());
    }

    @Override
    public PollRepository get() {
        return newInstance(newsApiServiceProvider);
    }
}
