package app.prefs;

import e.a.b_2;

import h.a.a_2;

/**
 * Holds one provider per dependency of RxBusGlobalObserver. No instance is created until get() is
 * called.
 */
public final class RxBusGlobalObserverFactory implements b_2<RxBusGlobalObserver> {
  private final a_2<RxBus> rxBusProvider;

  private final a_2<app.data.NewsFeedLoader> articleEventsProvider;

  private final a_2<app.data.FeedSyncer> cardEventsProvider;

  private final a_2<app.data.GlobalDataRepository> readTimeEventsProvider;

  private final a_2<app.data.ConfigDataRepository> trendingEventsProvider;

  private final a_2<app.data.CustomCardRepository> broadcastEventsProvider;

  private final a_2<app.data.UserDataRepository> gratificationEventsProvider;

  public RxBusGlobalObserverFactory(
      a_2<RxBus> rxBusProvider,
      a_2<app.data.NewsFeedLoader> articleEventsProvider,
      a_2<app.data.FeedSyncer> cardEventsProvider,
      a_2<app.data.GlobalDataRepository> readTimeEventsProvider,
      a_2<app.data.ConfigDataRepository> trendingEventsProvider,
      a_2<app.data.CustomCardRepository> broadcastEventsProvider,
      a_2<app.data.UserDataRepository> gratificationEventsProvider) {
    this.rxBusProvider = rxBusProvider;
    this.articleEventsProvider = articleEventsProvider;
    this.cardEventsProvider = cardEventsProvider;
    this.readTimeEventsProvider = readTimeEventsProvider;
    this.trendingEventsProvider = trendingEventsProvider;
    this.broadcastEventsProvider = broadcastEventsProvider;
    this.gratificationEventsProvider = gratificationEventsProvider;
  }

  @Override
  public RxBusGlobalObserver get() {
    // Each call builds a new observer, so any sharing of one instance must come from the caller.
    return newInstance(rxBusProvider, articleEventsProvider, cardEventsProvider, readTimeEventsProvider, trendingEventsProvider, broadcastEventsProvider, gratificationEventsProvider);
  }

  public static RxBusGlobalObserverFactory create(a_2<RxBus> rxBusProvider,
      a_2<app.data.NewsFeedLoader> articleEventsProvider,
      a_2<app.data.FeedSyncer> cardEventsProvider,
      a_2<app.data.GlobalDataRepository> readTimeEventsProvider,
      a_2<app.data.ConfigDataRepository> trendingEventsProvider,
      a_2<app.data.CustomCardRepository> broadcastEventsProvider,
      a_2<app.data.UserDataRepository> gratificationEventsProvider) {
    return new RxBusGlobalObserverFactory(rxBusProvider, articleEventsProvider, cardEventsProvider, readTimeEventsProvider, trendingEventsProvider, broadcastEventsProvider, gratificationEventsProvider);
  }

  /**
   * Arguments are passed in the observer's constructor order. All seven types differ, so swapping
   * two of them fails to compile.
   */
  public static RxBusGlobalObserver newInstance(a_2<RxBus> rxBusProvider,
      a_2<app.data.NewsFeedLoader> articleEventsProvider,
      a_2<app.data.FeedSyncer> cardEventsProvider,
      a_2<app.data.GlobalDataRepository> readTimeEventsProvider,
      a_2<app.data.ConfigDataRepository> trendingEventsProvider,
      a_2<app.data.CustomCardRepository> broadcastEventsProvider,
      a_2<app.data.UserDataRepository> gratificationEventsProvider) {
    // Each provider's get() is called once per new observer, in argument order.
    return new RxBusGlobalObserver(rxBusProvider.get(), articleEventsProvider.get(), cardEventsProvider.get(), readTimeEventsProvider.get(), trendingEventsProvider.get(), broadcastEventsProvider.get(), gratificationEventsProvider.get());
  }
}
