/*
 * Dagger factory that builds a FeedLoader from eight providers. get() delegates to newInstance,
 * which calls each provider's get() once and passes the results to the FeedLoader constructor in
 * its parameter order, so every get() returns a new FeedLoader. create only wraps the providers in
 * a factory and resolves none of them.
 */
package app.data;

import app.data.local.ItemRepository;
import app.data.local.RecordRepository;
import app.data.local.VideoLocalSource;
import app.network.repository.NewsFeedRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedLoaderFactory implements Factory<FeedLoader> {
  private final Provider<RecordRepository> newsSourceProvider;

  private final Provider<ItemRepository> cardSourceProvider;

  private final Provider<NewsFeedRepository> feedSourceProvider;

  private final Provider<AppPreferences> syncSourceProvider;

  private final Provider<CustomCardRepository> itemCacheProvider;

  private final Provider<CachedItemRepository> readStateProvider;

  private final Provider<VideoLocalSource> videoSourceProvider;

  private final Provider<RxBus> eventBusProvider;

  /**
   * Only stores the providers; nothing is resolved until get() or newInstance runs.
   */
  public FeedLoaderFactory(Provider<RecordRepository> newsSourceProvider,
      Provider<ItemRepository> cardSourceProvider, Provider<NewsFeedRepository> feedSourceProvider,
      Provider<AppPreferences> syncSourceProvider, Provider<CustomCardRepository> itemCacheProvider,
      Provider<CachedItemRepository> readStateProvider, Provider<VideoLocalSource> videoSourceProvider,
      Provider<RxBus> eventBusProvider) {
    this.newsSourceProvider = newsSourceProvider;
    this.cardSourceProvider = cardSourceProvider;
    this.feedSourceProvider = feedSourceProvider;
    this.syncSourceProvider = syncSourceProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.readStateProvider = readStateProvider;
    this.videoSourceProvider = videoSourceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FeedLoader get() {
    return newInstance(newsSourceProvider, cardSourceProvider, feedSourceProvider, syncSourceProvider, itemCacheProvider, readStateProvider, videoSourceProvider, eventBusProvider);
  }

  public static FeedLoaderFactory create(Provider<RecordRepository> newsSourceProvider,
      Provider<ItemRepository> cardSourceProvider, Provider<NewsFeedRepository> feedSourceProvider,
      Provider<AppPreferences> syncSourceProvider, Provider<CustomCardRepository> itemCacheProvider,
      Provider<CachedItemRepository> readStateProvider, Provider<VideoLocalSource> videoSourceProvider,
      Provider<RxBus> eventBusProvider) {
    return new FeedLoaderFactory(newsSourceProvider, cardSourceProvider, feedSourceProvider, syncSourceProvider, itemCacheProvider, readStateProvider, videoSourceProvider, eventBusProvider);
  }

  public static FeedLoader newInstance(Provider<RecordRepository> newsSourceProvider,
      Provider<ItemRepository> cardSourceProvider, Provider<NewsFeedRepository> feedSourceProvider,
      Provider<AppPreferences> syncSourceProvider, Provider<CustomCardRepository> itemCacheProvider,
      Provider<CachedItemRepository> readStateProvider, Provider<VideoLocalSource> videoSourceProvider,
      Provider<RxBus> eventBusProvider) {
    // The providers are resolved here, so whether two loaders share dependency instances depends
    // on how those providers are scoped.
    return new FeedLoader(newsSourceProvider.get(), cardSourceProvider.get(), feedSourceProvider.get(), syncSourceProvider.get(), itemCacheProvider.get(), readStateProvider.get(), videoSourceProvider.get(), eventBusProvider.get());
  }
}
