/*
 * Reads and writes Feed records through feedRepository and sourceDb, and keeps fileCleaner,
 * linkManager and syncManager in step with them. Read methods wrap the DAO lookup in a Single. On
 * success they subscribe to helper calls for the question ids and feed ids involved, so loading
 * feeds also starts work on what hangs off them. saveRecords turns each feed's comma-separated tag
 * keys into ranked links and deletes links the keys no longer name. mergeRecords and
 * filterNewRecordIds compare stored and incoming version numbers after loading through
 * deleteFeeds.
 */
package app.data.local;

import android.text.TextUtils;

import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.ItemTag;
import com.jalritor.app.database.dao.NewsVideo;
import com.jalritor.app.database.dao.RelevancyTag;
import com.jalritor.app.database.dao.Record;
import com.jalritor.app.utils.ObjectUtils;

import app.data.AuthorCache;
import app.data.CachedItemRepository;
import app.data.CardRepository;
import app.database.repo.DaoManager;
import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordRepository {
    private final DaoManager database;
    private final CachedItemRepository fileCleaner;
    private final CardRepository linkManager;
    private final AuthorCache syncManager;

    public RecordRepository(DaoManager database, CachedItemRepository fileCleaner,
                            CardRepository linkManager, AuthorCache syncManager) {
        this.database = database;
        this.fileCleaner = fileCleaner;
        this.linkManager = linkManager;
        this.syncManager = syncManager;
    }

    /**
     * Loads feeds with getNewsList. On success it subscribes to fetchMissing for their non-empty
     * question ids, then to cacheCards and loadAuthors for all requested ids, not only those
     * found. The helper calls are subscribed and left running; their outcome plays no part in the
     * emitted list.
     */
    public Single<List<Feed>> deleteFeeds(List<String> ids) {
        return Single.fromCallable(() -> database.feedRepository.getNewsList(ids))
                .doOnSuccess((Consumer<List<Feed>>) feeds -> {
                    List<String> fileIds = new ArrayList<>();
                    for (Feed feed : feeds) {
                        if (!TextUtils.isEmpty(feed.getQuestionId())) {
                            fileIds.add(feed.getQuestionId());
                        }
                    }
                    // Skipped when no feed has a question id, so this call never passes
                    // fetchMissing an empty list.
                    if (!fileIds.isEmpty()) {
                        fileCleaner.fetchMissing(fileIds).subscribe();
                    }
                    linkManager.cacheCards(ids).subscribe();
                    syncManager.loadAuthors(ids).subscribe();
                });
    }

    /**
     * Same consumer as archiveRecord; only the lookup differs (getNewsByOldHashIdFull here, getNewsByHashIdFull there). An
     * empty video id or empty tag keys skips that step.
     */
    public Single<Feed> removeRecord(String id) {
        return Single.fromCallable(() -> database.feedRepository.getNewsByOldHashIdFull(id))
                .doOnSuccess((Consumer<Feed>) feed -> {
                    if (!TextUtils.isEmpty(feed.getQuestionId())) {
                        fileCleaner.fetchItem(feed.getQuestionId()).subscribe();
                    }
                    if (!TextUtils.isEmpty(feed.getRelevancyTags())) {
                        linkManager.applySubscription(feed).subscribe();
                    }
                });
    }

    public Single<Feed> archiveRecord(String id) {
        // A null from getNewsByHashIdFull fails the Single before doOnSuccess runs, so the helpers
        // are only called for a feed that exists.
        return Single.fromCallable(() -> database.feedRepository.getNewsByHashIdFull(id))
                .doOnSuccess((Consumer<Feed>) feed -> {
                    if (!TextUtils.isEmpty(feed.getQuestionId())) {
                        fileCleaner.fetchItem(feed.getQuestionId()).subscribe();
                    }
                    if (!TextUtils.isEmpty(feed.getRelevancyTags())) {
                        linkManager.applySubscription(feed).subscribe();
                    }
                });
    }

    public Completable removeAttachments(List<Record> records) {
        return Completable.fromRunnable(() -> database.sourceDb.storeNewsSync(records));
    }

    public Completable deleteRecord(Feed feed) {
        // saveNews runs first, and only after it returns are upsertItem and applySubscription
        // subscribed, each only when its data is present.
        return Completable.fromRunnable(() -> {
            database.feedRepository.saveNews(feed);
            if (feed.getNewsVideo() != null) {
                fileCleaner.upsertItem(feed.getNewsVideo()).subscribe();
            }
            if (!TextUtils.isEmpty(feed.getRelevancyTags())) {
                linkManager.applySubscription(feed).subscribe();
            }
        });
    }

    // Stores the feeds with their videos and rebuilds their tag links from the comma-separated keys.
    public Completable saveRecords(Iterable<Feed> feeds) {
        // feeds is walked twice, by saveNewsList and by the loop below, so it must be an Iterable that
        // can be iterated again.
        return Completable.fromRunnable(() -> {
            database.feedRepository.saveNewsList(feeds);
            // Videos and links are gathered across all feeds so that each helper is called once
            // per subscription, not once per feed.
            List<NewsVideo> videos = new ArrayList<>();
            List<ItemTag> links = new ArrayList<>();
            List<ItemTag> orphanedLinks = new ArrayList<>();
            for (Feed feed : feeds) {
                if (feed.getNewsVideo() != null) {
                    videos.add(feed.getNewsVideo());
                }
                if (!TextUtils.isEmpty(feed.getRelevancyTags())) {
                    // Example: keys "a,b" with stored links for a and c. The link for a is reused
                    // with rank 0, the link returned for b gets rank 1, and c's link stays in
                    // existing and is later deleted.
                    String[] codes = feed.getRelevancyTags().split(",");
                    List<ItemTag> existing = linkManager.loadLinks(feed.getHashId());
                    for (int i = 0; i < codes.length; i++) {
                        RelevancyTag card = linkManager.findCardByKey(
                                codes[i], Language.fromCode(feed.getTenant()).getDisplayName());
                        ItemTag link = linkManager.findLink(feed.getHashId(), card.getId());
                        // List.remove matches by equals, so a stored link that is named again
                        // leaves existing. Whatever remains after the loop is a link the feed's
                        // keys no longer name.
                        existing.remove(link);
                        link.setRelevancyTag(card);
                        link.setHashId(feed.getHashId());
                        // Rank is the key's position in the comma-separated string, starting at 0.
                        link.setRank(i);
                        links.add(link);
                    }
                    orphanedLinks.addAll(existing);
                }
            }
            // Subscribed even when orphanedLinks is empty. The two saves below are skipped for
            // empty lists. The delete is subscribed before the link save.
            linkManager.deleteLinks(orphanedLinks).subscribe();
            if (!videos.isEmpty()) {
                fileCleaner.saveItems(videos).subscribe();
            }
            if (!links.isEmpty()) {
                linkManager.saveLinks(links).subscribe();
            }
        });
    }

    public Single<List<Record>> loadAttachments(List<String> feedIds) {
        return Single.fromCallable(() -> {
            List<Record> results = database.sourceDb.getNewsSyncs(feedIds);
            // A null from getNewsSyncs becomes an empty list, since a Single cannot emit null.
            return results != null ? results : new ArrayList<>();
        });
    }

    /**
     * Same side steps as deleteFeeds, but the lookup uses getNewsListFull.
     */
    public Single<List<Feed>> purgeRecords(List<String> ids) {
        return Single.fromCallable(() -> database.feedRepository.getNewsListFull(ids))
                .doOnSuccess((Consumer<List<Feed>>) feeds -> {
                    List<String> fileIds = new ArrayList<>();
                    for (Feed feed : feeds) {
                        if (!TextUtils.isEmpty(feed.getQuestionId())) {
                            fileIds.add(feed.getQuestionId());
                        }
                    }
                    if (!fileIds.isEmpty()) {
                        fileCleaner.fetchMissing(fileIds).subscribe();
                    }
                    linkManager.cacheCards(ids).subscribe();
                    syncManager.loadAuthors(ids).subscribe();
                });
    }

    public Completable removeAttachment(int attachmentId) {
        return Completable.fromRunnable(() -> database.sourceDb.removeOldSyncRecords(attachmentId));
    }

    // Stores incoming feeds that are new or have a higher priority than the stored ones
    // (or an equal one, when overwriteEqual is set).
    public Completable mergeRecords(List<Feed> incoming, boolean overwriteEqual) {
        // Ids keep incoming order and duplicates. For a repeated hash id the map holds only the
        // last feed.
        List<String> ids = new ArrayList<>();
        Map<String, Feed> incomingMap = new HashMap<>();
        for (Feed feed : incoming) {
            ids.add(feed.getHashId());
            incomingMap.put(feed.getHashId(), feed);
        }
        // Stored feeds are read through deleteFeeds, so this read also starts its fetchMissing,
        // cacheCards and loadAuthors subscriptions for every id.
        return deleteFeeds(ids).flatMapCompletable(existing -> {
            List<Feed> toUpdate = new ArrayList<>();
            for (Feed cached : existing) {
                Feed candidate = incomingMap.get(cached.getHashId());
                // A null version counts as 0. For example, a stored version of null against an
                // incoming 2 is replaced. Two equal versions of 3 are replaced only when
                // overwriteEqual is true.
                int cachedPriority = cached.getVersion() == null ? 0 : cached.getVersion();
                int incomingPriority = candidate.getVersion() == null ? 0 : candidate.getVersion();
                if (incomingPriority > cachedPriority
                        || (overwriteEqual && incomingPriority == cachedPriority)) {
                    toUpdate.add(candidate);
                }
                // Removing each stored id leaves only feeds with no stored copy in the map, and
                // those are always saved below.
                incomingMap.remove(cached.getHashId());
            }
            for (Map.Entry<String, Feed> entry : incomingMap.entrySet()) {
                toUpdate.add(entry.getValue());
            }
            // Saving through saveRecords also rebuilds the tag links and stores the videos of
            // every feed in toUpdate.
            return saveRecords(toUpdate);
        });
    }

    // Returns the ids that are not stored yet or whose given priority exceeds the stored one.
    public Single<List<String>> filterNewRecordIds(List<String> ids, Map<String, Integer> priorities) {
        return deleteFeeds(ids).map(existing -> {
            List<String> result = new ArrayList<>();
            Map<String, Feed> existingMap = new HashMap<>();
            for (Feed feed : existing) {
                existingMap.put(feed.getHashId(), feed);
            }
            for (String id : ids) {
                Feed cached = existingMap.get(id);
                // Example: for ids [x, y] with x not stored and y stored at version 4, x is
                // returned. y is returned only if priorities maps y above 4, so a priority of 4
                // drops it. With priorities null, only unstored ids come back.
                if (cached == null ||
                        (priorities != null && priorities.get(id) != null &&
                                priorities.get(id) > ObjectUtils.defaultIfNull(cached.getVersion(), 0))) {
                    result.add(id);
                }
            }
            return result;
        });
    }

    public Single<List<Feed>> loadRecords(Language language, CountryCode country, FeedType type) {
        // Every found feed's hash id goes to cacheCards and loadAuthors, including feeds without a
        // question id. Only feeds with a non-empty question id are passed to fetchMissing.
        return Single.fromCallable(() -> database.feedRepository.getNewsFullByFilter(language, country, type))
                .doOnSuccess((Consumer<List<Feed>>) feeds -> {
                    List<String> fileIds = new ArrayList<>();
                    List<String> feedIds = new ArrayList<>();
                    for (Feed feed : feeds) {
                        if (!TextUtils.isEmpty(feed.getQuestionId())) {
                            fileIds.add(feed.getQuestionId());
                        }
                        feedIds.add(feed.getHashId());
                    }
                    if (!fileIds.isEmpty()) {
                        fileCleaner.fetchMissing(fileIds).subscribe();
                    }
                    linkManager.cacheCards(feedIds).subscribe();
                    syncManager.loadAuthors(feedIds).subscribe();
                });
    }

    public Completable deleteRecordById(long id) {
        // Subscribing passes id to clearNewsOlderThan unchanged.
        return Completable.fromRunnable(() -> database.feedRepository.clearNewsOlderThan(id));
    }

    public Single<Feed> findRecord(String id) {
        // Only fetchItem is triggered here; unlike removeRecord, tag links are not touched.
        return Single.fromCallable(() -> database.feedRepository.getNewestNewsWithQuestionId(id))
                .doOnSuccess((Consumer<Feed>) feed -> {
                    if (!TextUtils.isEmpty(feed.getQuestionId())) {
                        fileCleaner.fetchItem(feed.getQuestionId()).subscribe();
                    }
                });
    }
}
