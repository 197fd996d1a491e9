/*
 * Wraps a label store and a feed store behind Rx types for Preference records and Feed items.
 * saveOrder loads Feed items by the map's keys, writes an order value into each, and saves them
 * back as one list. mergeWithRemote matches remote Preference records with stored ones by
 * getValue, saves the records that win, and then clears labels, all in a chain it subscribes to
 * itself. The remaining methods hand paging, saving, lookup and deletion straight to the label
 * store, turning results into Observables where needed.
 */
package app.data;

import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.Preference;
import com.jalritor.app.utils.ObjectUtils;

import app.prefs.RxBus;
import app.data.local.LabelRepository;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleRepository {

    private final LabelRepository articleDao;
    private final ContentRepository feedRepository;
    private final RxBus localStore;

    public ArticleRepository(LabelRepository articleDao,
                             ContentRepository feedRepository,
                             RxBus localStore) {
        this.articleDao = articleDao;
        this.feedRepository = feedRepository;
        this.localStore = localStore;
    }

    /**
     * Sets the order value of each stored item whose id is a key of the map and saves the items.
     * @param orderMap item id to order value
     */
    public Completable saveOrder(Map<String, Integer> orderMap) {
        List<String> removedIds = new ArrayList<>(orderMap.keySet());
        // The loaded list is flattened, updated item by item, and collected again with toList. The
        // save therefore runs once, with the whole list, after the load completes. An empty map
        // gives an empty list to save.
        return feedRepository.loadFeeds(removedIds)
                // emit the loaded items one by one
                .flatMapIterable(feeds -> feeds)
                .map(feed -> {
                    updateOrder(orderMap, feed);
                    return feed;
                })
                .toList()
                .flatMapCompletable((Function<List, Completable>) feedRepository::saveFeedItems);
    }

    /**
     * Sets the feed's order value from the map entry under its name; no entry sets null.
     */
    static void updateOrder(Map<String, Integer> orderMap, Feed feed) {
        // The lookup uses getName, not the key the item was loaded with.
        feed.setLikeCount(orderMap.get(feed.getName()));
    }

    public Observable<List<Preference>> loadPage(int page) {
        return articleDao.loadLabelsPage(page).toObservable();
    }

    public Completable saveArticles(List<Preference> articles) {
        return articleDao.saveLabels(articles);
    }

    /**
     * Returns nothing and subscribes internally, so callers cannot wait on or observe the merge.
     * Example: a stored record with synced true and enabled true meets a remote one with enabled
     * false. The flags differ, so the stored record is kept and the remote one is dropped.
     */
    public void mergeWithRemote(List<Preference> remoteArticles) {
        List<String> ids = new ArrayList<>();
        for (Preference a : remoteArticles) ids.add(a.getValue());
        articleDao.loadLabels(ids).flatMapCompletable(locals -> {
                    Map<String, Preference> localMap = new HashMap<>();
                    // A null result counts as no stored records. If two stored records share a
                    // value, the later one replaces the earlier in the map.
                    if (locals != null) for (Preference l : locals) {
                        localMap.put(l.getValue(), l);
                    }
                    List<Preference> merged = new ArrayList<>();
                    for (Preference remote : remoteArticles) {
                        Preference local = localMap.get(remote.getValue());
                        // A remote record with no stored match is new, and is saved marked synced.
                        if (local == null) {
                            remote.setSynced(true);
                            merged.add(remote);
                            continue;
                        }
                        // != binds tighter than ||, so this reads: not synced || (local liked !=
                        // remote liked). A null flag counts as false.
                        boolean preserveLocal = !ObjectUtils.orDefault(local.getSynced(), false)
                                || ObjectUtils.orDefault(local.getEnabled(), false)
                                != ObjectUtils.orDefault(remote.getEnabled(), false);
                        // When the stored record is kept, the remote copy is skipped entirely
                        // rather than merged field by field.
                        if (preserveLocal) continue;
                        remote.setSynced(true);
                        merged.add(remote);
                    }
                    return saveArticles(merged);
                })
                .andThen(articleDao.clearLabels())
                .subscribe();
    }

    public Observable<List<Preference>> fetchByIds(List<String> ids) {
        return articleDao.loadLabels(ids).toObservable();
    }

    public Completable removeOlderThan(int count) {
        return articleDao.deleteLabel(count);
    }
}
