package app.data;

import app.feed.model.FeedType;

import io.reactivex.functions.Function3;

import java.util.List;
import java.util.Map;

/**
 * Holds fixed feed context and merges three incoming lists, in the order bookmarks, tags, meta,
 * through FeedLoader.mergeFeedData. The Maps and Lists are raw types, so the compiler cannot catch
 * arguments passed in the wrong order.
 */
public final class MetaCombineFunction implements Function3 {

    private final Map authorMap;
    private final Map tagMap;
    private final Map metaMap;
    private final FeedType syncConfig;
    private final List authorIds;
    private final long timestamp;
    private final long lastSyncTime;
    private final int limit;
    private final List ownerIds;

    public MetaCombineFunction(Map authorMap, Map tagMap, Map metaMap, FeedType syncConfig,
                               List authorIds, long timestamp, long lastSyncTime, int limit,
                               List ownerIds) {
        this.authorMap = authorMap;
        this.tagMap = tagMap;
        this.metaMap = metaMap;
        this.syncConfig = syncConfig;
        this.authorIds = authorIds;
        this.timestamp = timestamp;
        this.lastSyncTime = lastSyncTime;
        this.limit = limit;
        this.ownerIds = ownerIds;
    }

    @Override
    public final Object apply(Object bookmarks, Object tags, Object meta) throws Exception {
        return FeedLoader.mergeFeedData(authorMap, tagMap, metaMap, syncConfig, authorIds, timestamp,
                lastSyncTime, limit, ownerIds, (List) bookmarks, (List) tags, (List) meta);
    }
}
