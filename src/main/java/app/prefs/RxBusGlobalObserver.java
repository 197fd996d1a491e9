/*
 * Listens on the shared RxBus and turns posted event objects into background work on the
 * repositories it holds. init() opens three independent subscriptions: one dispatches events by
 * type, one debounces sync events per class, and one preloads images. Each subscription sees every
 * posted event and ignores the types it doesn't handle. Nothing is subscribed until init() runs,
 * and calling it twice would double every handler.
 */
package app.prefs;

import android.annotation.SuppressLint;

import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ImagePreloader;

import app.data.ConfigDataRepository;
import app.data.CustomCardRepository;
import app.data.FeedSyncer;
import app.data.GlobalDataRepository;
import app.data.NewsFeedLoader;
import app.data.UserDataRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxBusGlobalObserver {

    private final RxBus rxBus;
    private final NewsFeedLoader articleEvents;
    private final FeedSyncer cardEvents;
    private final GlobalDataRepository readTimeEvents;
    private final ConfigDataRepository trendingEvents;
    private final CustomCardRepository broadcastEvents;
    private final UserDataRepository gratificationEvents;

    public RxBusGlobalObserver(RxBus rxBus, NewsFeedLoader articleEvents,
                               FeedSyncer cardEvents,
                               GlobalDataRepository readTimeEvents,
                               ConfigDataRepository trendingEvents,
                               CustomCardRepository broadcastEvents,
                               UserDataRepository gratificationEvents) {
        this.rxBus = rxBus;
        this.articleEvents = articleEvents;
        this.cardEvents = cardEvents;
        this.readTimeEvents = readTimeEvents;
        this.trendingEvents = trendingEvents;
        this.broadcastEvents = broadcastEvents;
        this.gratificationEvents = gratificationEvents;
    }

    /**
     * The subscriptions are never disposed, so they last as long as the bus; events posted before
     * this call are never received.
     */
    @SuppressLint("CheckResult")
    public void init() {
        rxBus.getSubject()
                .observeOn(Schedulers.io())
                .subscribe((Consumer<Object>) event -> {
                    // The try/catch keeps a failing handler from throwing out of the consumer,
                    // which in RxJava would end this subscription and drop all later events.
                    try {
                    // Matching uses instanceof, so the first matching branch wins if a type fits
                    // more than one.
                    if (event instanceof NewsFeedLoader.FeedRequest) {
                        articleEvents.refreshIfStale((NewsFeedLoader.FeedRequest) event);
                    } else if (event instanceof NewsFeedLoader.LoadTarget) {
                        articleEvents.refreshTarget((NewsFeedLoader.LoadTarget) event);
                    } else if (event instanceof FeedSyncer.RefreshRequest) {
                        cardEvents.syncReadHistory((FeedSyncer.RefreshRequest) event);
                    } else if (event instanceof GlobalDataRepository.Holder) {
                        readTimeEvents.cleanupPeriodically();
                    } else if (event instanceof ConfigDataRepository.ConfigResetEvent) {
                        trendingEvents.refreshConfig();
                    } else if (event instanceof CustomCardRepository.CardRequest) {
                        // The returned stream is subscribed on io and its result is discarded, so
                        // this handler returns without waiting for the cards.
                        broadcastEvents.loadCards((CustomCardRepository.CardRequest) event)
                                .subscribeOn(Schedulers.io())
                                .subscribe();
                    } else if (event instanceof UserDataRepository.DataRefreshEvent) {
                        gratificationEvents.onFirebaseLogin();
                    } else if (event instanceof UserDataRepository.SyncState) {
                        gratificationEvents.resetTags();
                    }
                    } catch (Exception e) {
                        CrashLogger.logErrorException("RxBusGlobalObserver", "exception in init", e);
                    }
                }, (Consumer<Throwable>) throwable -> CrashLogger.logErrorException("RxBusGlobalObserver", "exception in init", throwable));

        // Sync events use their own subscription, with a 5-second argument applied before the
        // handler runs. Each sync event type is debounced separately, so one can't take another's place.
        rxBus.getSubject()
                .filter(event -> event instanceof UserDataRepository.TagSyncEvent || event instanceof UserDataRepository.SyncError
                        || event instanceof UserDataRepository.MetaSyncEvent)
                .groupBy(event -> event.getClass())
                .flatMap(group -> group.debounce(5L, TimeUnit.SECONDS))
                .observeOn(Schedulers.io())
                .subscribe((Consumer<Object>) event -> {
                    // There is no try/catch here, so a thrown exception goes to the error consumer
                    // and ends this subscription. Each event that reaches here is the last of its
                    // class after five quiet seconds; for example, TagSyncEvents at 0s, 1s and 2s
                    // give one syncMeta call at about 7s.
                    if (event instanceof UserDataRepository.TagSyncEvent) {
                        gratificationEvents.syncMeta();
                    }
                    if (event instanceof UserDataRepository.SyncError) {
                        gratificationEvents.syncTags();
                    }
                    if (event instanceof UserDataRepository.MetaSyncEvent) {
                        gratificationEvents.syncAuthors();
                    }

                }, (Consumer<Throwable>) throwable -> CrashLogger.logErrorException("RxBusGlobalObserver", "exception in init", throwable));

        rxBus.getSubject()
                .observeOn(Schedulers.io())
                .subscribe((Consumer<Object>) event -> {
                    // Integer.MIN_VALUE is Glide's original-size marker, so the image is
                    // downloaded at full size for caching. The future returned by submit() is not
                    // kept, so failures are not seen here.
                    if (event instanceof ImagePreloader.PreloadRequest) {
                        GlideHelper
                                .with(InShortsApp.getInstance().getApplicationContext())
                                .downloadOnly()
                                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                .load(((ImagePreloader.PreloadRequest) event).url)
                                .submit();
                    }
                }, (Consumer<Throwable>) throwable -> CrashLogger.logErrorException("RxBusGlobalObserver", "exception in init", throwable));
    }
}
