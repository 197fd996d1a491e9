/*
 * Records which feed items the user has read and sends that history to the server. handleChange
 * marks a news, custom or video-opinion item, queues its ID in one of three in-memory sets and
 * calls throttleSync. throttleSync, within its limits, runs syncPending, which turns the queued
 * IDs into Playlist rows in the local store and posts a RefreshRequest. syncReadHistory later
 * uploads stored rows in batches of 200 through syncBatch, which pins and re-saves each batch
 * after the server accepts it. The ID sets and throttle counters are plain fields shared by these
 * calls.
 */
package app.data;

import android.text.TextUtils;

import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.Playlist;
import com.jalritor.app.database.dao.VideoOpinion;
import com.jalritor.app.utils.ObjectUtils;

import app.data.local.ListLocalSource;
import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;
import app.feed.model.item.CustomItem;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;
import app.feed.model.item.VideoOpinionItem;
import app.model.feed.ReadHistoryRequest;
import app.network.repository.NewsReadRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class FeedSyncer {

  private final ListLocalSource store;
  private final NewsReadRepository repo;
  private final AppPreferences prefs;
  /**
   * Used only for getLastUpdateTime, the time stamped on each queued row.
   */
  private final FeedLoader clock;
  private final RxBus eventBus;

  /**
   * Pending IDs for each item type, filled by the mark methods and emptied by syncPending.
   */
  private final HashSet<String> newsIds = new HashSet<String>();
  private final HashSet<String> customIds = new HashSet<String>();
  private final HashSet<String> opinionIds = new HashSet<String>();

  /**
   * Counts reads since the last throttled sync and records when it ran. lastRefreshTime starts at
   * 0, so the first call always syncs.
   */
  private int refreshCount = 0;
  private long lastRefreshTime = 0L;

  public FeedSyncer(ListLocalSource store, NewsReadRepository repo, AppPreferences prefs, FeedLoader clock, RxBus bus) {
    this.store = store;
    this.repo = repo;
    this.prefs = prefs;
    this.clock = clock;
    this.eventBus = bus;
  }

  /**
   * The news IDs marked read and not yet written by syncPending. Clearing it drops those marks.
   */
  public HashSet<String> getQueue() {
    return newsIds;
  }

  private List<String> drainCustomIds() {
    List<String> snapshot = new ArrayList<String>(customIds);
    customIds.clear();
    return snapshot;
  }

  private List<String> drainNewsIds() {
    List<String> snapshot = new ArrayList<String>(newsIds);
    newsIds.clear();
    return snapshot;
  }

  private List<String> drainOpinionIds() {
    List<String> snapshot = new ArrayList<String>(opinionIds);
    opinionIds.clear();
    return snapshot;
  }

  private void throttleSync() {
    // The count includes this read and is reset only when a sync starts. For example, 10 reads 90
    // seconds after the last sync skip, because the first clause holds, while the 34th read at 90
    // seconds syncs. Any read within 60 seconds skips. A negative elapsed time, from a clock moved
    // back, syncs.
    refreshCount++;
    long now = System.currentTimeMillis();
    long elapsed = now - lastRefreshTime;
    // Sync at most once a minute, and within five minutes only after 34 reads.
    if ((refreshCount < 34 && elapsed > 0L && elapsed < 300000L) || (elapsed < 60000L && elapsed >= 0L)) {
      return;
    }
    refreshCount = 0;
    lastRefreshTime = now;
    syncPending().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
  }

  public void syncReadHistory(final RefreshRequest request) {
    long intervalSecs = prefs.getConfigReadSyncIntervalSeconds();
    // The interval is configured in seconds, so 300 seconds gives 300000 ms. A zero or negative
    // elapsed time does not block the sync.
    long intervalMs = intervalSecs * 1000L;
    long lastSync = prefs.getLastReadSyncTime();
    long elapsed = System.currentTimeMillis() - lastSync;
    if (elapsed > 0L && elapsed < intervalMs) {
      return;
    }
    final String currentSyncId = prefs.getReadSyncId();
    // With an unchanged or empty sync ID, this uploads one page of stored rows (1000 on a refresh
    // request, 200 otherwise) and records the time. With a new sync ID, it uploads every stored
    // row and records that ID instead of the time.
    if (currentSyncId.equals(prefs.getLastReadSyncId()) || TextUtils.isEmpty(currentSyncId)) {
      int pageSize = request.refresh ? 1000 : 200;
      fetchBatch(pageSize).flatMapCompletable(items -> {
        // Pages are split into chunks of 200, so each server call carries at most 200 rows. The
        // chunks run merged, and any error ends the whole run quietly.
        List<List<Playlist>> batches = ObjectUtils.partition(items, 200);
        List<io.reactivex.Completable> parts = new ArrayList<io.reactivex.Completable>();
        for (List<Playlist> batch : batches) {
          parts.add(syncBatch(batch));
        }
        return io.reactivex.Completable.merge(parts).doOnComplete((io.reactivex.functions.Action) () -> {
          prefs.setLastReadSyncTime(System.currentTimeMillis());
        });
      }).onErrorComplete().subscribe();
    } else {
      store.loadItems().flatMapCompletable(items -> {
        List<List<Playlist>> batches = ObjectUtils.partition(items, 200);
        List<io.reactivex.Completable> parts = new ArrayList<io.reactivex.Completable>();
        for (List<Playlist> batch : batches) {
          parts.add(syncBatch(batch));
        }
        return io.reactivex.Completable.merge(parts).doOnComplete((io.reactivex.functions.Action) () -> {
          prefs.setLastReadSyncId(currentSyncId);
        });
      }).onErrorComplete().subscribe();
    }
  }

  public io.reactivex.Completable syncPending() {
    // Draining first means IDs marked while the save runs wait for the next sync. A failed save is
    // swallowed, and the drained IDs are not queued again.
    List<String> newsSnap = drainNewsIds();
    List<String> customSnap = drainCustomIds();
    List<String> opinionSnap = drainOpinionIds();
    if (newsSnap.isEmpty() && customSnap.isEmpty() && opinionSnap.isEmpty()) {
      return io.reactivex.Completable.complete();
    }
    Language lang = prefs.getDefaultLanguage();
    CountryCode region = prefs.getDefaultRegion();
    long switchTime = prefs.getFeedSwitchTime(lang, region);
    List<Playlist> updates = new ArrayList<Playlist>();
    for (String id : newsSnap) {
      // The labels written here are the same ones splitIdsByType matches when the rows are
      // uploaded.
      updates.add(new Playlist(null, id, "NEWS", clock.getLastUpdateTime(), false, null, switchTime));
    }
    for (String id : customSnap) {
      updates.add(new Playlist(null, id, "CUSTOM_CARD", clock.getLastUpdateTime(), false, null, switchTime));
    }
    for (String id : opinionSnap) {
      updates.add(new Playlist(null, id, "VIDEO_OPINION", clock.getLastUpdateTime(), false, null, switchTime));
    }
    return saveBatch(updates).doOnComplete((io.reactivex.functions.Action) () -> {
      eventBus.post(new RefreshRequest(true));
    }).onErrorComplete();
  }

  private io.reactivex.Completable syncBatch(List<Playlist> items) {
    if (items.isEmpty()) {
      return io.reactivex.Completable.complete();
    }
    ArrayList<String> newsIds = new ArrayList<String>();
    ArrayList<String> customIds = new ArrayList<String>();
    ArrayList<String> opinionIds = new ArrayList<String>();
    splitIdsByType(items, newsIds, customIds, opinionIds);
    ReadHistoryRequest body = new ReadHistoryRequest(newsIds, customIds, opinionIds);
    long now = System.currentTimeMillis();
    for (Playlist item : items) {
      // Rows are pinned and stamped when the Completable is built, before the upload. The save
      // runs only after syncNewsRead completes, so a failed upload does not write these rows to
      // the store.
      item.setPinned(true);
      item.setUpdatedAt(now);
    }
    Language lang = prefs.getDefaultLanguage();
    CountryCode region = prefs.getDefaultRegion();
    return repo.syncNewsRead(region.getCode(), lang.getCode(), body).andThen(saveBatch(items));
  }

  Observable<List<Playlist>> fetchBatch(int limit) {
    return store.loadItemsPage(limit).toObservable();
  }

  public io.reactivex.Completable saveBatch(List<Playlist> items) {
    return store.saveItems(items);
  }

  public boolean hasChangedSettings() {
    // True exactly when syncReadHistory would take its full-upload branch: a non-empty sync ID
    // that differs from the last recorded one.
    String currentId = prefs.getReadSyncId();
    String lastId = prefs.getLastReadSyncId();
    return !TextUtils.isEmpty(currentId) && !currentId.equals(lastId);
  }

  public void handleChange(FeedItem feedItem) {
    if (feedItem == null) {
      return;
    }
    // Item types outside the three handled here are not marked, but they still count toward
    // throttleSync.
    switch (feedItem.getType()) {
      case NEWS:
        NewsItem newsItem = (NewsItem) feedItem;
        markNewsRead(newsItem.getFeed().entity);
        break;
      case CUSTOM:
        CustomItem customItem = (CustomItem) feedItem;
        markCustomRead(customItem.getArticle());
        break;
      case VIDEO_OPINION:
        VideoOpinionItem opinionItem = (VideoOpinionItem) feedItem;
        markOpinionRead(opinionItem.getVideo());
        break;
      default:
        break;
    }
    throttleSync();
  }

  private void markNewsRead(Feed feed) {
    // The in-playlist flag keeps each feed from being queued or counted twice.
    boolean alreadyRead = ObjectUtils.defaultIfNull(feed.getInPlaylist(), false);
    if (alreadyRead) {
      return;
    }
    feed.setInPlaylist(true);
    newsIds.add(feed.getName());

    Language lang = prefs.getDefaultLanguage();
    CountryCode region = prefs.getDefaultRegion();
    int cardsRead = prefs.incrementFeedCardsRead(lang, region);
    // Only the twentieth read triggers this, and only when a latest feed ID is stored. It clears
    // the stored latest feed ID and time and posts a MY_FEED FeedRequest.
    if (cardsRead == 20 && prefs.getLatestFeedId(lang, region) != null) {
      prefs.setLatestFeedId((String) null, lang, region);
      prefs.setLatestFeedTime(0L, lang, region);
      NewsFeedLoader.FeedRequest request = new NewsFeedLoader.FeedRequest(FeedType.MY_FEED);
      eventBus.post(request);
    }
  }

  private void markCustomRead(CustomCard card) {
    // The dismissed flag marks a custom card as read, and its title is the queued ID.
    boolean alreadyDismissed = ObjectUtils.defaultIfNull(card.getDismissed(), false);
    if (alreadyDismissed) {
      return;
    }
    card.setDismissed(true);
    customIds.add(card.getTitle());
  }

  private void markOpinionRead(VideoOpinion opinion) {
    // The approved flag marks an opinion as read, and its author is the queued ID.
    boolean alreadyApproved = ObjectUtils.defaultIfNull(opinion.getApproved(), false);
    if (alreadyApproved) {
      return;
    }
    opinion.setApproved(true);
    opinionIds.add(opinion.getAuthor());
  }

  Observable<List<Playlist>> loadAll() {
    return store.loadItems().toObservable();
  }

  static void splitIdsByType(List<Playlist> source, List<String> newsIds, List<String> customIds, List<String> opinionIds) {
    // Rows with any other label are skipped.
    for (Playlist entry : source) {
      if ("NEWS".equals(entry.getDescription())) {
        newsIds.add(entry.getName());
      } else if ("CUSTOM_CARD".equals(entry.getDescription())) {
        customIds.add(entry.getName());
      } else if ("VIDEO_OPINION".equals(entry.getDescription())) {
        opinionIds.add(entry.getName());
      }
    }
  }

  io.reactivex.Completable fetchPending(int limit) {
    return store.removeItem(limit);
  }

  public Observable<Boolean> findCard(String cardId) {
    return store.isItemPresent(cardId).toObservable();
  }

  public static class RefreshRequest {
    /**
     * When true, syncReadHistory reads 1000 rows instead of 200. syncPending posts it with true
     * after saving.
     */
    boolean refresh;

    public RefreshRequest() {
    }

    public RefreshRequest(boolean refresh) {
      this.refresh = refresh;
    }
  }

  public interface ChangeListener {
    void onChange(FeedItem feedItem);
  }
}
