package app.data;

import com.jalritor.app.database.dao.Preference;
import com.jalritor.app.utils.ObjectUtils;

import app.prefs.RxBus;
import app.data.local.LabelRepository;

import g.b.b_2;
import g.b.d.h_2;
import g.b.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Combines label storage with the content repository for ordering items, paging, and merging
 * remote preferences.
 */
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
    public b_2 saveOrder(Map<String, Integer> orderMap) {
        // The map keys are the ids that get loaded; items that do not load are not updated.
        List<String> removedIds = new ArrayList<>(orderMap.keySet());
        return feedRepository.loadFeeds(removedIds)
                // emit the loaded items one by one
                .d(feeds -> feeds)
                .e(feed -> {
                    feed.setOrder(orderMap.get(feed.getId()));
                    return feed;
                })
                .k()
                .a((h_2<List, b_2>) feedRepository::updateFeeds);
    }

    public k_2<List<Preference>> loadPage(int page) {
        return articleDao.loadLabelsPage(page);
    }

    public b_2 saveArticles(List<Preference> articles) {
        return articleDao.saveLabels(articles);
    }

    /**
     * Remote items with no local match are saved as synced. Afterwards clearLabels runs, and the
     * chain is started immediately, not returned.
     */
    public void mergeWithRemote(List<Preference> remoteArticles) {
        List<String> ids = new ArrayList<>();
        for (Preference a : remoteArticles) ids.add(a.getPrefKey());
        articleDao.loadLabels(ids).c(locals -> {
                    Map<String, Preference> localMap = new HashMap<>();
                    if (locals != null) for (Preference l : locals) {
                        localMap.put(l.getPrefKey(), l);
                    }
                    List<Preference> merged = new ArrayList<>();
                    for (Preference remote : remoteArticles) {
                        Preference local = localMap.get(remote.getPrefKey());
                        if (local == null) {
                            remote.setSynced(true);
                            merged.add(remote);
                            continue;
                        }
                        // != binds tighter than ||, so this reads: removed || (local pinned !=
                        // remote pinned). A null flag counts as false.
                        boolean preserveLocal = ObjectUtils.orDefault(local.isRemoved(), false)
                                || ObjectUtils.orDefault(local.isPinned(), false)
                                != ObjectUtils.orDefault(remote.isPinned(), false);
                        if (preserveLocal) continue;
                        remote.setSynced(true);
                        merged.add(remote);
                    }
                    return saveArticles(merged);
                })
                .a(articleDao.clearLabels())
                .e();
    }

    public k_2<List<Preference>> fetchByIds(List<String> ids) {
        return articleDao.loadLabels(ids);
    }

    /**
     * Passes the count straight through to deleteLabel.
     */
    public b_2 removeOlderThan(int count) {
        return articleDao.deleteLabel(count);
    }
}
