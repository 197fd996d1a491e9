/*
 * Dagger factory for GlobalDataRepository. It holds one provider per constructor argument, and on
 * each get it reads every provider once and passes the results in constructor order. The
 * constructor and create only store providers, so no dependency is resolved until get or
 * provideInstance is called.
 */
package app.data;

import app.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalDataRepositoryFactory implements Factory<GlobalDataRepository> {
    /**
     * These provider fields match the nine GlobalDataRepository constructor parameters one to one.
     * Their order matters only where provideInstance passes them on.
     */
    private final Provider<FeedSyncer> storyRepoProvider;

    private final Provider<BookmarkRepository> bookmarkRepoProvider;

    private final Provider<ArticleRepository> articleRepoProvider;

    private final Provider<CustomCardRepository> trendingRepoProvider;

    private final Provider<CollectionRepository> topStoriesRepoProvider;

    private final Provider<FeedLoader> feedCacheProvider;

    private final Provider<ContentRepository> feedRepoProvider;

    private final Provider<CachedItemRepository> videoRepoProvider;

    private final Provider<AppPreferences> preferencesProvider;

    public GlobalDataRepositoryFactory(Provider<FeedSyncer> storyRepoProvider,
                                       Provider<BookmarkRepository> bookmarkRepoProvider,
                                       Provider<ArticleRepository> articleRepoProvider,
                                       Provider<CustomCardRepository> trendingRepoProvider,
                                       Provider<CollectionRepository> topStoriesRepoProvider,
                                       Provider<FeedLoader> feedCacheProvider,
                                       Provider<ContentRepository> feedRepoProvider,
                                       Provider<CachedItemRepository> videoRepoProvider,
                                       Provider<AppPreferences> preferencesProvider) {
        this.storyRepoProvider = storyRepoProvider;
        this.bookmarkRepoProvider = bookmarkRepoProvider;
        this.articleRepoProvider = articleRepoProvider;
        this.trendingRepoProvider = trendingRepoProvider;
        this.topStoriesRepoProvider = topStoriesRepoProvider;
        this.feedCacheProvider = feedCacheProvider;
        this.feedRepoProvider = feedRepoProvider;
        this.videoRepoProvider = videoRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public GlobalDataRepository get() {
        return provideInstance(
                storyRepoProvider,
                bookmarkRepoProvider,
                articleRepoProvider,
                trendingRepoProvider,
                topStoriesRepoProvider,
                feedCacheProvider,
                feedRepoProvider,
                videoRepoProvider,
                preferencesProvider);
    }

    /**
     * Static creation entry point. It is equivalent to calling the constructor and resolves
     * nothing.
     */
    public static GlobalDataRepositoryFactory create(
            Provider<FeedSyncer> storyRepoProvider,
            Provider<BookmarkRepository> bookmarkRepoProvider,
            Provider<ArticleRepository> articleRepoProvider,
            Provider<CustomCardRepository> trendingRepoProvider,
            Provider<CollectionRepository> topStoriesRepoProvider,
            Provider<FeedLoader> feedCacheProvider,
            Provider<ContentRepository> feedRepoProvider,
            Provider<CachedItemRepository> videoRepoProvider,
            Provider<AppPreferences> preferencesProvider) {
        return new GlobalDataRepositoryFactory(
                storyRepoProvider,
                bookmarkRepoProvider,
                articleRepoProvider,
                trendingRepoProvider,
                topStoriesRepoProvider,
                feedCacheProvider,
                feedRepoProvider,
                videoRepoProvider,
                preferencesProvider
        );
    }

    /**
     * Providers are read in parameter order, one get each. Any side effects of those reads happen
     * in that order, from the story syncer first to preferences last.
     */
    public static GlobalDataRepository provideInstance(
            Provider<FeedSyncer> storyRepoProvider,
            Provider<BookmarkRepository> bookmarkRepoProvider,
            Provider<ArticleRepository> articleRepoProvider,
            Provider<CustomCardRepository> trendingRepoProvider,
            Provider<CollectionRepository> topStoriesRepoProvider,
            Provider<FeedLoader> feedCacheProvider,
            Provider<ContentRepository> feedRepoProvider,
            Provider<CachedItemRepository> videoRepoProvider,
            Provider<AppPreferences> preferencesProvider) {
        return new GlobalDataRepository(
                storyRepoProvider.get(),
                bookmarkRepoProvider.get(),
                articleRepoProvider.get(),
                trendingRepoProvider.get(),
                topStoriesRepoProvider.get(),
                feedCacheProvider.get(),
                feedRepoProvider.get(),
                videoRepoProvider.get(),
                preferencesProvider.get()
        );

    }
}
