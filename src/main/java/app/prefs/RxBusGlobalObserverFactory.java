/*
 * Dependency-injection factory for RxBusGlobalObserver: it keeps one provider per constructor
 * argument, and on each get() it resolves them all and builds a new observer. It does not call
 * init(), so the observer has no subscriptions until the code that receives it calls init().
 */
package app.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxBusGlobalObserverFactory implements Factory<RxBusGlobalObserver> {
  /**
   * Providers are stored unresolved; nothing is requested from them until get() or newInstance()
   * runs.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<app.data.NewsFeedLoader> articleEventsProvider;

  private final Provider<app.data.FeedSyncer> cardEventsProvider;

  private final Provider<app.data.GlobalDataRepository> readTimeEventsProvider;

  private final Provider<app.data.ConfigDataRepository> trendingEventsProvider;

  private final Provider<app.data.CustomCardRepository> broadcastEventsProvider;

  private final Provider<app.data.UserDataRepository> gratificationEventsProvider;

  public RxBusGlobalObserverFactory(
      Provider<RxBus> rxBusProvider,
      Provider<app.data.NewsFeedLoader> articleEventsProvider,
      Provider<app.data.FeedSyncer> cardEventsProvider,
      Provider<app.data.GlobalDataRepository> readTimeEventsProvider,
      Provider<app.data.ConfigDataRepository> trendingEventsProvider,
      Provider<app.data.CustomCardRepository> broadcastEventsProvider,
      Provider<app.data.UserDataRepository> gratificationEventsProvider) {
    this.rxBusProvider = rxBusProvider;
    this.articleEventsProvider = articleEventsProvider;
    this.cardEventsProvider = cardEventsProvider;
    this.readTimeEventsProvider = readTimeEventsProvider;
    this.trendingEventsProvider = trendingEventsProvider;
    this.broadcastEventsProvider = broadcastEventsProvider;
    this.gratificationEventsProvider = gratificationEventsProvider;
  }

  /**
   * Each call returns a separate observer; whether its dependencies are shared depends on what
   * each provider returns.
   */
  @Override
  public RxBusGlobalObserver get() {
    return newInstance(rxBusProvider, articleEventsProvider, cardEventsProvider, readTimeEventsProvider, trendingEventsProvider, broadcastEventsProvider, gratificationEventsProvider);
  }

  /**
   * Static creator that takes the providers in the same order as the constructor.
   */
  public static RxBusGlobalObserverFactory create(Provider<RxBus> rxBusProvider,
      Provider<app.data.NewsFeedLoader> articleEventsProvider,
      Provider<app.data.FeedSyncer> cardEventsProvider,
      Provider<app.data.GlobalDataRepository> readTimeEventsProvider,
      Provider<app.data.ConfigDataRepository> trendingEventsProvider,
      Provider<app.data.CustomCardRepository> broadcastEventsProvider,
      Provider<app.data.UserDataRepository> gratificationEventsProvider) {
    return new RxBusGlobalObserverFactory(rxBusProvider, articleEventsProvider, cardEventsProvider, readTimeEventsProvider, trendingEventsProvider, broadcastEventsProvider, gratificationEventsProvider);
  }

  public static RxBusGlobalObserver newInstance(Provider<RxBus> rxBusProvider,
      Provider<app.data.NewsFeedLoader> articleEventsProvider,
      Provider<app.data.FeedSyncer> cardEventsProvider,
      Provider<app.data.GlobalDataRepository> readTimeEventsProvider,
      Provider<app.data.ConfigDataRepository> trendingEventsProvider,
      Provider<app.data.CustomCardRepository> broadcastEventsProvider,
      Provider<app.data.UserDataRepository> gratificationEventsProvider) {
    // Resolves every provider once, in argument order, and passes the results straight to the
    // constructor; if any provider throws, no observer is built.
    return new RxBusGlobalObserver(rxBusProvider.get(), articleEventsProvider.get(), cardEventsProvider.get(), readTimeEventsProvider.get(), trendingEventsProvider.get(), broadcastEventsProvider.get(), gratificationEventsProvider.get());
  }
}
