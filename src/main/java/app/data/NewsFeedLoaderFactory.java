package app.data;

import android.content.Context;

import app.prefs.AppPreferences;
import app.prefs.RxBus;
import app.data.local.FileRepository;
import app.data.local.QueryRepository;

import e.a.b_2;

import h.a.a_2;

/**
 * Builds a NewsFeedLoader from fourteen providers. Each get() constructs a new loader, so its
 * inFlight flag and language guards are not shared with loaders from other calls.
 */
public final class NewsFeedLoaderFactory implements b_2<NewsFeedLoader> {
  private final a_2<QueryRepository> articleStoreProvider;
  private final a_2<FileRepository> articleApiProvider;
  private final a_2<AppPreferences> preferencesProvider;
  private final a_2<FeedLoader> feedTransformerProvider;
  private final a_2<BookmarkRepository> sourceRepoProvider;
  private final a_2<ArticleRepository> headlineRepoProvider;
  private final a_2<FeedSyncer> unreadStoreProvider;
  private final a_2<ContentRepository> feedSourceProvider;
  private final a_2<GlobalDataRepository> sessionTrackerProvider;
  private final a_2<UserDataRepository> configServiceProvider;
  private final a_2<ItemRepository> itemStoreProvider;
  private final a_2<CardRepository> myFeedRepoProvider;
  private final a_2<Context> contextProvider;
  private final a_2<RxBus> eventBusProvider;

  /**
   * Only stores the providers; none is asked for a value until get() or provideInstance runs.
   */
  public NewsFeedLoaderFactory(a_2<QueryRepository> articleStoreProvider, a_2<FileRepository> articleApiProvider, a_2<AppPreferences> preferencesProvider, a_2<FeedLoader> feedTransformerProvider, a_2<BookmarkRepository> sourceRepoProvider, a_2<ArticleRepository> headlineRepoProvider, a_2<FeedSyncer> unreadStoreProvider, a_2<ContentRepository> feedSourceProvider, a_2<GlobalDataRepository> sessionTrackerProvider, a_2<UserDataRepository> configServiceProvider, a_2<ItemRepository> itemStoreProvider, a_2<CardRepository> myFeedRepoProvider, a_2<Context> contextProvider, a_2<RxBus> eventBusProvider) {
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
    // Delegates to provideInstance with the stored providers, so both paths build loaders the same
    // way.
    return provideInstance(articleStoreProvider, articleApiProvider, preferencesProvider, feedTransformerProvider, sourceRepoProvider, headlineRepoProvider, unreadStoreProvider, feedSourceProvider, sessionTrackerProvider, configServiceProvider, itemStoreProvider, myFeedRepoProvider, contextProvider, eventBusProvider);
  }

  /**
   * Calls get() on every provider each time it runs. The arguments must follow the NewsFeedLoader
   * constructor's parameter order; passing one repository in another's place would wire the loader
   * to the wrong store.
   */
  public static NewsFeedLoader provideInstance(a_2<QueryRepository> articleStoreProvider, a_2<FileRepository> articleApiProvider, a_2<AppPreferences> preferencesProvider, a_2<FeedLoader> feedTransformerProvider, a_2<BookmarkRepository> sourceRepoProvider, a_2<ArticleRepository> headlineRepoProvider, a_2<FeedSyncer> unreadStoreProvider, a_2<ContentRepository> feedSourceProvider, a_2<GlobalDataRepository> sessionTrackerProvider, a_2<UserDataRepository> configServiceProvider, a_2<ItemRepository> itemStoreProvider, a_2<CardRepository> myFeedRepoProvider, a_2<Context> contextProvider, a_2<RxBus> eventBusProvider) {
    return new NewsFeedLoader(articleStoreProvider.get(), articleApiProvider.get(), preferencesProvider.get(), feedTransformerProvider.get(), sourceRepoProvider.get(), headlineRepoProvider.get(), unreadStoreProvider.get(), feedSourceProvider.get(), sessionTrackerProvider.get(), configServiceProvider.get(), itemStoreProvider.get(), myFeedRepoProvider.get(), contextProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving any of them.
   */
  public static NewsFeedLoaderFactory create(a_2<QueryRepository> articleStoreProvider, a_2<FileRepository> articleApiProvider, a_2<AppPreferences> preferencesProvider, a_2<FeedLoader> feedTransformerProvider, a_2<BookmarkRepository> sourceRepoProvider, a_2<ArticleRepository> headlineRepoProvider, a_2<FeedSyncer> unreadStoreProvider, a_2<ContentRepository> feedSourceProvider, a_2<GlobalDataRepository> sessionTrackerProvider, a_2<UserDataRepository> configServiceProvider, a_2<ItemRepository> itemStoreProvider, a_2<CardRepository> myFeedRepoProvider, a_2<Context> contextProvider, a_2<RxBus> eventBusProvider) {
    return new NewsFeedLoaderFactory(articleStoreProvider, articleApiProvider, preferencesProvider, feedTransformerProvider, sourceRepoProvider, headlineRepoProvider, unreadStoreProvider, feedSourceProvider, sessionTrackerProvider, configServiceProvider, itemStoreProvider, myFeedRepoProvider, contextProvider, eventBusProvider);
  }
}
