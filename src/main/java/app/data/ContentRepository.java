/*
 * Combines the news network API (NewsFeedRepository) with two local stores: Feed and Record rows
 * through remoteSource, and MY_FEED Article lists through localSource. loadFeed and
 * loadLocalizedFeed turn any network error into Feed.INSTANCE. They, and refreshFeed, save each
 * emitted feed with a non-empty name through saveFeedItem. The two freshness checks compare feed
 * ids and sync times kept in AppPreferences against a configured cache time. The paged metadata
 * loaders and most database reads are direct pass-throughs, while syncFeed and touchEntries adjust
 * loaded rows before writing them back.
 */
package app.data;

import android.text.TextUtils;

import com.jalritor.app.database.dao.Article;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.Record;
import com.jalritor.app.utils.ObjectUtils;

import app.data.local.FileRepository;
import app.data.local.RecordRepository;
import app.network.repository.NewsFeedRepository;
import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;
import app.ads.response.AdResponse;
import app.model.feed.FeedIdsRequest;
import app.model.feed.NewsFeedResponse;
import app.model.feed.ReadHistoryPagedRequest;
import app.model.feed.ReadSyncRequest;
import app.ads.slots.AdSlot;
import app.prefs.AppPreferences;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentRepository {

    private final NewsFeedRepository repository;
    private final FileRepository localSource;
    private final RecordRepository remoteSource;
    private final AppPreferences settings;

    public ContentRepository(NewsFeedRepository repository, FileRepository dao, RecordRepository recordDao,
                             AppPreferences settings) {
        this.repository = repository;
        this.localSource = dao;
        this.remoteSource = recordDao;
        this.settings = settings;
    }

    /**
     * A null feed or a null score counts as 0. With threshold 0 both pass, with threshold 1 both
     * are dropped, and a score of 3 against threshold 5 fails.
     */
    private static boolean meetsThreshold(Feed feed, int threshold) {
        return (feed == null || feed.getScore() == null ? 0 : feed.getScore()) >= threshold;
    }

    public Observable<Feed> loadFeedFromCache(String feedId) {
        return remoteSource.archiveRecord(feedId).toObservable();
    }

    /**
     * A network error becomes a single Feed.INSTANCE emission followed by completion, so
     * subscribers never see the error. The save is started with a bare subscribe() inside
     * doOnNext, and its result is not awaited.
     */
    public Observable<Feed> loadFeed(String feedId) {
        return repository.getNewsByOldHashId(feedId).onErrorResumeNext(Observable.just(Feed.INSTANCE)).doOnNext((Consumer<Feed>) feed -> {
            if (!Feed.isEmptyName(feed)) {
                saveFeedItem(feed).subscribe();
            }
        });
    }

    /**
     * The feed is taken from the CDN response before the same save-if-named step. Unlike loadFeed,
     * no Feed.INSTANCE is supplied here.
     */
    public Observable<Feed> refreshFeed(String id) {
        return repository.getNewsFromCdn(id)
                .map(response -> response.toNewsRecord())
                .doOnNext((Consumer<Feed>) feed -> {
                    if (!Feed.isEmptyName(feed)) {
                        saveFeedItem(feed).subscribe();
                    }
                });
    }

    public Observable<Feed> observeFeed(String feedId) {
        return remoteSource.removeRecord(feedId).toObservable();
    }

    /**
     * Drops feeds below the threshold, so a low-scoring feed gives an empty stream, not an error.
     */
    public Observable<Feed> loadFeedWithScore(String feedId, int threshold) {
        return loadFeedFromCache(feedId).filter((Predicate<Feed>) feed -> meetsThreshold(feed, threshold));
    }

    public Observable<Feed> observeFeedWithScore(String feedId, int threshold) {
        return observeFeed(feedId).filter((Predicate<Feed>) feed -> meetsThreshold(feed, threshold));
    }

    public Completable saveFeedItem(Feed feed) {
        return remoteSource.deleteRecord(feed);
    }

    Observable<NewsFeedResponse> fetchDetail(String lang, String region, int page) {
        return repository.getMetadataTrending(lang, region, page);
    }

    /**
     * Same error fallback and save-if-named step as loadFeed, but the request also carries
     * language and country.
     */
    public Observable<Feed> loadLocalizedFeed(String feedId, Language lang, CountryCode country) {
        return repository.getNews(feedId, lang, country).onErrorResumeNext(Observable.just(Feed.INSTANCE)).doOnNext((Consumer<Feed>) feed -> {
            if (!Feed.isEmptyName(feed)) {
                saveFeedItem(feed).subscribe();
            }
        });
    }

    Observable<NewsFeedResponse> loadDetail(String lang, String region, int page) {
        return repository.getMetadataTopStories(lang, region, page);
    }

    Observable<NewsFeedResponse> loadDetailForKey(String lang, String region, int page, String pageKey) {
        return repository.getMetadataTopStoriesLoadMore(lang, region, page, pageKey);
    }

    /**
     * Fresh only when a latest feed id is stored and its age is at least 0 and below the cache
     * time, which is in seconds and turned into milliseconds. Example: cache time 300 and a sync
     * 120,000 ms ago give 120,000 < 300,000, so fresh. A sync time in the future gives a negative
     * age and counts as stale.
     */
    public boolean isBackupCacheFresh(Language lang, CountryCode country) {
        if (TextUtils.isEmpty(settings.getLatestFeedId(lang, country))) {
            return false;
        }
        long lastSync = settings.getLatestFeedTime(lang, country);
        long age = System.currentTimeMillis() - lastSync;
        return age >= 0 && age < settings.getConfigInboxAppSideCacheTime() * 1000L;
    }

    public Completable saveFeedItems(Iterable<Feed> items) {
        return remoteSource.saveRecords(items);
    }

    public Observable<List<Feed>> loadFeeds(List<String> feedIds) {
        return remoteSource.purgeRecords(feedIds).toObservable();
    }

    Observable<List<Feed>> loadFeedPage(Language lang, CountryCode country, FeedType type) {
        return remoteSource.loadRecords(lang, country, type).toObservable();
    }

    /**
     * The caller gets no result: the load runs on the io scheduler, an empty id or empty list does
     * nothing, and onErrorComplete discards any failure.
     */
    private void syncFeed(String feedId, Language lang, CountryCode country) {
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        localSource.loadFiles(lang, country, FeedType.MY_FEED, feedId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter((Predicate<List<Article>>) items -> !items.isEmpty())
                .flatMapCompletable(items -> {
                    // Proceed only if at least one item has rank 1
                    boolean hasRankOne = false;
                    for (Article item : items) {
                        int done = ObjectUtils.valueOrDefault(item.getRank(), 0);
                        if (done == 1) {
                            hasRankOne = true;
                            break;
                        }
                    }
                    if (!hasRankOne) {
                        return Completable.complete();
                    }
                    // Reverses ranks 1 to 6 as 7 minus the rank: 1 becomes 6, 2 becomes 5, 6
                    // becomes 1. Ranks outside 1 to 6 are left as they were.
                    for (Article item : items) {
                        int done = ObjectUtils.valueOrDefault(item.getRank(), 0);
                        if (done > 0 && done < 7) {
                            item.setRank(7 - done);
                        }
                    }
                    return localSource.replaceFiles(items, lang, country, FeedType.MY_FEED, feedId);
                }).onErrorComplete().subscribe();
    }

    /**
     * Runs on the io scheduler and completes normally even when the request fails, because
     * onErrorComplete replaces any error with completion.
     */
    public Completable hitTracker(Map<String, String> headers, String url) {
        return repository.hitTracker(headers, url).subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorComplete();
    }

    Observable<NewsFeedResponse> loadDetailFromCache(String lang, String region, int page) {
        return repository.getMetadataAllNews(lang, region, page);
    }

    Observable<NewsFeedResponse> loadDetailWithParams(String lang, String region, int page, ReadHistoryPagedRequest params) {
        return repository.getMetadataUnread(lang, region, page, params);
    }

    Observable<NewsFeedResponse> loadDetailWithKey(String lang, String region, int page, String pageKey) {
        return repository.getMetadataAllNewsLoadMore(lang, region, page, pageKey);
    }

    Observable<NewsFeedResponse> loadDetailWithCallback(String city, String state, boolean filter, ReadSyncRequest request) {
        return repository.getMetadataMyFeed(city, state, filter, request);
    }

    /**
     * Same rule as isBackupCacheFresh, applied to the current feed id and time instead of the
     * latest ones.
     */
    public boolean isCacheFresh(Language lang, CountryCode country) {
        if (TextUtils.isEmpty(settings.getCurrentFeedId(lang, country))) {
            return false;
        }
        long lastSync = settings.getCurrentFeedTime(lang, country);
        long age = System.currentTimeMillis() - lastSync;
        return age >= 0 && age < settings.getConfigInboxAppSideCacheTime() * 1000L;
    }

    /**
     * Makes four syncFeed calls, the current and latest feed ids for English and for Hindi, all
     * with UK. Each returns at once and does its work in the background.
     */
    public void refreshAll() {
        Language[] langs = new Language[]{Language.ENGLISH, Language.HINDI};
        CountryCode countryCode = CountryCode.UK;
        for (Language language : langs) {
            syncFeed(settings.getCurrentFeedId(language, countryCode), language, countryCode);
            syncFeed(settings.getLatestFeedId(language, countryCode), language, countryCode);
        }
    }

    Completable fetchWithLocale(CountryCode country, Language language, FeedIdsRequest request) {
        return repository.invalidateFeed(country.getCode(), language.getCode(), request);
    }

    /**
     * Produces one Record per id, in idList order. A stored record gets updatedAt set to the
     * timestamp, and a missing one is created from the id and timestamp. Example: idList [a, b]
     * with only a stored yields [a updated, new b]. An id listed twice appears twice. The list is
     * then passed to removeAttachments.
     */
    Completable touchEntries(List<String> idList, long timestamp) {
        return remoteSource.loadAttachments(idList)
                .map(attachments -> {
                    Map<String, Record> lookup = new HashMap<>();
                    for (Record record : attachments) {
                        lookup.put(record.getName(), record);
                    }
                    List<Record> merged = new ArrayList<>();
                    for (String id : idList) {
                        Record record = lookup.get(id);
                        if (record == null) {
                            record = new Record(null, id, timestamp);
                        } else {
                            record.setUpdatedAt(timestamp);
                        }
                        merged.add(record);
                    }
                    return merged;
                }).flatMapCompletable(remoteSource::removeAttachments);
    }

    public Completable clearBefore(long timestamp) {
        return remoteSource.deleteRecordById(timestamp);
    }

    public Completable trimToLimit(int limit) {
        return remoteSource.removeAttachment(limit);
    }

    public Observable<Feed> loadFeedItem(String id) {
        return remoteSource.findRecord(id).toObservable();
    }

    /**
     * Uses the third segment of the placement id split on "/"; for a/b/c/d that is c. An id with
     * fewer than three segments throws ArrayIndexOutOfBoundsException before any request.
     */
    public Observable<AdResponse> loadFallbackAd(Language lang, AdSlot slot) {
        String[] original = slot.getPlacementId().split("/");
        return repository.getFallbackAd(lang.getCode(), original[2]);
    }

    public interface HitTracker {
        Completable hitTracker(Map<String, String> headers, String url);
    }
}
