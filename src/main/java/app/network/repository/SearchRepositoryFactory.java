package app.network.repository;

import com.jalritor.app.network.apis.SearchApiService;

import e.a.b_2;
import h.a.a_2;

public final class SearchRepositoryFactory implements b_2<SearchRepository> {

    private final a_2<SearchApiService> searchApiServiceProvider;

    public SearchRepositoryFactory(a_2<SearchApiService> searchApiServiceProvider) {
        this.searchApiServiceProvider = searchApiServiceProvider;
    }

    public static SearchRepositoryFactory create(a_2<SearchApiService> searchApiServiceProvider) {
        return new SearchRepositoryFactory(searchApiServiceProvider);
    }

    /**
     * Reads the provider once, and the built repository keeps that SearchApiService for its
     * lifetime.
     */
    public static SearchRepository newInstance(a_2<SearchApiService> searchApiServiceProvider) {
        return new SearchRepository(searchApiServiceProvider.get());
    }

    @Override
    public SearchRepository get() {
        return newInstance(searchApiServiceProvider);
    }
}
