package app.data;

import app.data.local.ItemRepository;
import app.data.local.RecordRepository;
import app.data.local.VideoLocalSource;
import app.network.repository.NewsFeedRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import e.a.b_2;

import h.a.a_2;

/**
 * Factory that builds FeedLoader from eight providers, one per constructor argument.
 */
public final class FeedLoaderFactory implements b_2<FeedLoader> {
  private final a_2<RecordRepository> newsSourceProvider;

  private final a_2<ItemRepository> cardSourceProvider;

  private final a_2<NewsFeedRepository> feedSourceProvider;

  private final a_2<AppPreferences> syncSourceProvider;

  private final a_2<CustomCardRepository> itemCacheProvider;

  private final a_2<CachedItemRepository> readStateProvider;

  private final a_2<VideoLocalSource> videoSourceProvider;

  private final a_2<RxBus> eventBusProvider;

  public FeedLoaderFactory(a_2<RecordRepository> newsSourceProvider,
      a_2<ItemRepository> cardSourceProvider, a_2<NewsFeedRepository> feedSourceProvider,
      a_2<AppPreferences> syncSourceProvider, a_2<CustomCardRepository> itemCacheProvider,
      a_2<CachedItemRepository> readStateProvider, a_2<VideoLocalSource> videoSourceProvider,
      a_2<RxBus> eventBusProvider) {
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
    // Every call builds a new FeedLoader, so lastUpdateTime is not shared between instances.
    return newInstance(newsSourceProvider, cardSourceProvider, feedSourceProvider, syncSourceProvider, itemCacheProvider, readStateProvider, videoSourceProvider, eventBusProvider);
  }

  public static FeedLoaderFactory create(a_2<RecordRepository> newsSourceProvider,
      a_2<ItemRepository> cardSourceProvider, a_2<NewsFeedRepository> feedSourceProvider,
      a_2<AppPreferences> syncSourceProvider, a_2<CustomCardRepository> itemCacheProvider,
      a_2<CachedItemRepository> readStateProvider, a_2<VideoLocalSource> videoSourceProvider,
      a_2<RxBus> eventBusProvider) {
    return new FeedLoaderFactory(newsSourceProvider, cardSourceProvider, feedSourceProvider, syncSourceProvider, itemCacheProvider, readStateProvider, videoSourceProvider, eventBusProvider);
  }

  public static FeedLoader newInstance(a_2<RecordRepository> newsSourceProvider,
      a_2<ItemRepository> cardSourceProvider, a_2<NewsFeedRepository> feedSourceProvider,
      a_2<AppPreferences> syncSourceProvider, a_2<CustomCardRepository> itemCacheProvider,
      a_2<CachedItemRepository> readStateProvider, a_2<VideoLocalSource> videoSourceProvider,
      a_2<RxBus> eventBusProvider) {
    // The arguments must follow the FeedLoader constructor order. Two repository types are
    // adjacent, so swapping them would still compile.
    return new FeedLoader(newsSourceProvider.get(), cardSourceProvider.get(), feedSourceProvider.get(), syncSourceProvider.get(), itemCacheProvider.get(), readStateProvider.get(), videoSourceProvider.get(), eventBusProvider.get());
  }
}
