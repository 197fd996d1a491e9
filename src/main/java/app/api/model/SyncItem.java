/*
 * Converts stored like records and bookmark preferences into hash id, event time and event type
 * triples for Gson to write. The single-entity factories do the mapping, and the list factories
 * apply it to each element in order, returning a new list.
 */
package app.api.model;

import com.jalritor.app.database.dao.Preference;
import com.jalritor.app.database.dao.SyncRecord;
import com.jalritor.app.utils.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SyncItem {
    @SerializedName("hash_id")
    private String hashId;
    @SerializedName("event_time")
    private Long eventTime;
    /**
     * This key is spelled eventType in camel case, unlike the snake_case keys beside it.
     */
    @SerializedName("eventType")
    private Integer eventType;

    public SyncItem(String hashId, Long eventTime, Integer eventType) {
        this.hashId = hashId;
        this.eventTime = eventTime;
        this.eventType = eventType;
    }

    // Event type is 1 when the entry is enabled, -1 otherwise
    public static SyncItem fromLikeEntity(SyncRecord record) {
        // A null enabled flag counts as false and gives -1, and the record's label becomes the
        // hash id.
        return new SyncItem(record.getLabel(), record.getTimestamp(),
                ObjectUtils.defaultIfNull(record.getEnabled(), false) ? 1 : -1);
    }

    public static SyncItem fromBookmarkEntity(Preference like) {
        // This uses the same rule as likes, with the preference's value serving as the hash id.
        return new SyncItem(like.getValue(), like.getTimestamp(),
                ObjectUtils.defaultIfNull(like.getEnabled(), false) ? 1 : -1);
    }

    /**
     * Yields one item per record in input order; a null list throws NullPointerException in the
     * loop.
     */
    public static List<SyncItem> fromLikeEntities(List<SyncRecord> likes) {
        List<SyncItem> items = new ArrayList<>();
        for (SyncRecord like : likes) {
            items.add(fromLikeEntity(like));
        }

        return items;
    }

    public static List<SyncItem> fromBookmarkEntities(List<Preference> likes) {
        List<SyncItem> items = new ArrayList<>();
        for (Preference like : likes) {
            items.add(fromBookmarkEntity(like));
        }

        return items;
    }

    public SyncItem() {
    }
}
