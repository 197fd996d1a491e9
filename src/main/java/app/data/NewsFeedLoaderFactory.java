/*
 * Dagger factory for NewsFeedLoader. It holds a provider for each of the loader's fourteen
 * constructor dependencies and builds a new loader on every get by taking one value from each
 * provider. The static create wraps the providers without resolving them, while provideInstance
 * resolves all of them at once and calls the constructor in its parameter order. The factory
 * caches nothing itself, so any sharing of one loader must come from how the providers or the
 * component are scoped.
 */
package app.data;

import android.content.Context;

import app.prefs.AppPreferences;
import app.prefs.RxBus;
import app.data.local.FileRepository;
import app.data.local.QueryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so a generated component can ask it for loaders without knowing the
 * constructor.
 */
public final class NewsFeedLoaderFactory implements Factory<NewsFeedLoader> {
  /**
   * Providers are kept unresolved; every get asks each of them again.
   */
  private final Provider<QueryRepository> articleStoreProvider;
  private final Provider<FileRepository> articleApiProvider;
  private final Provider<AppPreferences> preferencesProvider;
  private final Provider<FeedLoader> feedTransformerProvider;
  private final Provider<BookmarkRepository> sourceRepoProvider;
  private final Provider<ArticleRepository> headlineRepoProvider;
  private final Provider<FeedSyncer> unreadStoreProvider;
  private final Provider<ContentRepository> feedSourceProvider;
  private final Provider<GlobalDataRepository> sessionTrackerProvider;
  private final Provider<UserDataRepository> configServiceProvider;
  private final Provider<ItemRepository> itemStoreProvider;
  private final Provider<CardRepository> myFeedRepoProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RxBus> eventBusProvider;

  /**
   * Only stores the provider references; no dependency is created until get is called.
   */
  public NewsFeedLoaderFactory(Provider<QueryRepository> articleStoreProvider, Provider<FileRepository> articleApiProvider, Provider<AppPreferences> preferencesProvider, Provider<FeedLoader> feedTransformerProvider, Provider<BookmarkRepository> sourceRepoProvider, Provider<ArticleRepository> headlineRepoProvider, Provider<FeedSyncer> unreadStoreProvider, Provider<ContentRepository> feedSourceProvider, Provider<GlobalDataRepository> sessionTrackerProvider, Provider<UserDataRepository> configServiceProvider, Provider<ItemRepository> itemStoreProvider, Provider<CardRepository> myFeedRepoProvider, Provider<Context> contextProvider, Provider<RxBus> eventBusProvider) {
    this.articleStoreProvider = articleStoreProvider;
    this.articleApiProvider = articleApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.feedTransformerProvider = feedTransformerProvider;
    this.sourceRepoProvider = sourceRepoProvider;
    this.headlineRepoProvider = headlineRepoProvider;
    this.unreadStoreProvider = unreadStoreProvider;
    this.feedSourceProvider = feedSourceProvider;
    this.sessionTrackerProvider = sessionTrackerProvider;
    this.configServiceProvider = configServiceProvider;
    this.itemStoreProvider = itemStoreProvider;
    this.myFeedRepoProvider = myFeedRepoProvider;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NewsFeedLoader get() {
    return provideInstance(articleStoreProvider, articleApiProvider, preferencesProvider, feedTransformerProvider, sourceRepoProvider, headlineRepoProvider, unreadStoreProvider, feedSourceProvider, sessionTrackerProvider, configServiceProvider, itemStoreProvider, myFeedRepoProvider, contextProvider, eventBusProvider);
  }

  /**
   * Arguments are resolved left to right in the NewsFeedLoader constructor's order; if one
   * provider throws, construction stops and no loader is returned.
   */
  public static NewsFeedLoader provideInstance(Provider<QueryRepository> articleStoreProvider, Provider<FileRepository> articleApiProvider, Provider<AppPreferences> preferencesProvider, Provider<FeedLoader> feedTransformerProvider, Provider<BookmarkRepository> sourceRepoProvider, Provider<ArticleRepository> headlineRepoProvider, Provider<FeedSyncer> unreadStoreProvider, Provider<ContentRepository> feedSourceProvider, Provider<GlobalDataRepository> sessionTrackerProvider, Provider<UserDataRepository> configServiceProvider, Provider<ItemRepository> itemStoreProvider, Provider<CardRepository> myFeedRepoProvider, Provider<Context> contextProvider, Provider<RxBus> eventBusProvider) {
    return new NewsFeedLoader(articleStoreProvider.get(), articleApiProvider.get(), preferencesProvider.get(), feedTransformerProvider.get(), sourceRepoProvider.get(), headlineRepoProvider.get(), unreadStoreProvider.get(), feedSourceProvider.get(), sessionTrackerProvider.get(), configServiceProvider.get(), itemStoreProvider.get(), myFeedRepoProvider.get(), contextProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, with the arguments in the same
   * order.
   */
  public static NewsFeedLoaderFactory create(Provider<QueryRepository> articleStoreProvider, Provider<FileRepository> articleApiProvider, Provider<AppPreferences> preferencesProvider, Provider<FeedLoader> feedTransformerProvider, Provider<BookmarkRepository> sourceRepoProvider, Provider<ArticleRepository> headlineRepoProvider, Provider<FeedSyncer> unreadStoreProvider, Provider<ContentRepository> feedSourceProvider, Provider<GlobalDataRepository> sessionTrackerProvider, Provider<UserDataRepository> configServiceProvider, Provider<ItemRepository> itemStoreProvider, Provider<CardRepository> myFeedRepoProvider, Provider<Context> contextProvider, Provider<RxBus> eventBusProvider) {
    return new NewsFeedLoaderFactory(articleStoreProvider, articleApiProvider, preferencesProvider, feedTransformerProvider, sourceRepoProvider, headlineRepoProvider, unreadStoreProvider, feedSourceProvider, sessionTrackerProvider, configServiceProvider, itemStoreProvider, myFeedRepoProvider, contextProvider, eventBusProvider);
  }
}
