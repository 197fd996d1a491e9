/*
 * Dagger factory that builds a SectionRepository around the NativeStoryRepository taken from its
 * single provider.
 */
package app.data;

import app.network.repository.NativeStoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionRepositoryFactory implements Factory<SectionRepository> {

    private final Provider<NativeStoryRepository> sectionDataSourceProvider;

    public SectionRepositoryFactory(Provider<NativeStoryRepository> sectionDataSourceProvider) {
        this.sectionDataSourceProvider = sectionDataSourceProvider;
    }

    @Override
    public SectionRepository get() {
        return provideInstance(sectionDataSourceProvider);
    }

    public static SectionRepositoryFactory create(Provider<NativeStoryRepository> sectionDataSourceProvider) {
        return new SectionRepositoryFactory(sectionDataSourceProvider);
    }

    /**
     * Reads the provider once per call and wraps the result in a new SectionRepository. get
     * delegates here, so both paths behave the same.
     */
    public static SectionRepository provideInstance(
            Provider<NativeStoryRepository> sectionDataSourceProvider) {
        return new SectionRepository(sectionDataSourceProvider.get());
    }
}
