package app.network.repository;

import com.jalritor.app.network.apis.SearchApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger Factory for SearchRepository. get() delegates to the static newInstance, which calls
 * get() on the SearchApiService provider and builds a new repository each time. Because only the
 * provider is kept, nothing is cached here and repeated get() calls produce distinct objects.
 */
public final class SearchRepositoryFactory implements Factory<SearchRepository> {

    private final Provider<SearchApiService> searchApiServiceProvider;

    public SearchRepositoryFactory(Provider<SearchApiService> searchApiServiceProvider) {
        this.searchApiServiceProvider = searchApiServiceProvider;
    }

    public static SearchRepositoryFactory create(Provider<SearchApiService> searchApiServiceProvider) {
        return new SearchRepositoryFactory(searchApiServiceProvider);
    }

    public static SearchRepository newInstance(Provider<SearchApiService> searchApiServiceProvider) {
        return new SearchRepository(searchApiServiceProvider.get());
    }

    @Override
    public SearchRepository get() {
        return newInstance(searchApiServiceProvider);
    }
}
