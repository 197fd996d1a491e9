/*
 * Keeps an in-memory map from hash id to lists of VideoOpinion rows, and otherwise passes reads
 * and writes of profiles and opinions through to a VideoLocalSource. loadAuthors fills the map for
 * ids it lacks by querying opinion records and grouping each record's related VideoOpinion under
 * the record's hash id. getAuthors reads the map, while cacheAuthor and removeAuthor edit single
 * entries; removeAuthor also posts an AuthorRemovedEvent on the RxBus. syncTagChanges compares
 * incoming profiles with stored ones and upserts a filtered list, and most remaining methods
 * return the local source's Rx types unchanged.
 */
package app.data;

import com.jalritor.app.database.dao.NewsVideoOpinion;
import com.jalritor.app.database.dao.Profile;
import com.jalritor.app.database.dao.VideoOpinion;
import com.jalritor.app.utils.ObjectUtils;

import app.data.local.VideoLocalSource;
import app.prefs.RxBus;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AuthorCache {

    /**
     * Single get and put calls are thread-safe, but the values are plain ArrayLists that
     * cacheAuthor and removeAuthor change in place after get, so every caller of getAuthors shares
     * the same list objects.
     */
    private Map<String, List<VideoOpinion>> authorsByKey = new ConcurrentHashMap<>();
    private final VideoLocalSource database;
    private final RxBus eventBus;

    public AuthorCache(VideoLocalSource database, RxBus eventBus) {
        this.database = database;
        this.eventBus = eventBus;
    }

    /**
     * Never returns null: an unknown key yields a fresh empty list that is not stored, so adding
     * to it leaves the cache unchanged, while a known key returns the cached list itself.
     */
    public List<VideoOpinion> getAuthors(String key) {
        List<VideoOpinion> videos = authorsByKey.get(key);
        return videos == null ? new ArrayList<>() : videos;
    }

    /**
     * Nothing runs until subscription, and the work happens in two steps: the callable collects
     * the ids with no map entry, and only those are fetched. For ids [a, b] with a already cached,
     * only [b] is queried; empty input, or input that is fully cached, completes without touching
     * the database.
     */
    public Completable loadAuthors(List<String> videoIds) {
        return Single.fromCallable(() -> {
            List<String> missingItems = new ArrayList<>();
            for (String videoId : videoIds) {
                if (!authorsByKey.containsKey(videoId)) {
                    missingItems.add(videoId);
                }
            }
            return missingItems;
        }).flatMapCompletable(missingItems -> {
            if (missingItems.isEmpty()) {
                return Completable.complete();
            } else {
                return fetchAuthorRecords(missingItems)
                        .flatMapCompletable(tagVideoOpinions -> {
                            // A null or empty result leaves the map as it was.
                            if (!ObjectUtils.isEmpty(tagVideoOpinions)) {
                                // Results are grouped in a local map and published with one
                                // putAll, so readers see each new key either absent or already
                                // filled.
                                Map<String, List<VideoOpinion>> newAuthors = new HashMap<>();
                                for (NewsVideoOpinion queuedAction : tagVideoOpinions) {
                                    // Records that share a hash id collect into one list; for
                                    // example, three records with hash h, one of them with no
                                    // related row, give h two entries.
                                    List<VideoOpinion> videos = newAuthors.get(queuedAction.getHashId());
                                    if (videos == null) {
                                        videos = new ArrayList<>();
                                    }
                                    VideoOpinion video = queuedAction.getRelated();
                                    // The put happens only in this branch, so a hash id whose
                                    // records all lack a related row gets no entry and counts as
                                    // missing again on the next call.
                                    if (video != null) {
                                        video.getVideo();
                                        videos.add(video);
                                        newAuthors.put(queuedAction.getHashId(), videos);
                                    }
                                }
                                // putAll replaces any list already stored under the same hash id.
                                authorsByKey.putAll(newAuthors);
                            }
                            return Completable.complete();
                        });
            }
        });

    }

    /**
     * Subscribes by itself and returns at once, so the caller gets no signal when the upsert
     * finishes. Profiles are matched by getName(), and those names are passed to loadVideosByIds
     * as its ids.
     */
    public void syncTagChanges(List<Profile> changes) {
        List<String> linkedTags = new ArrayList<>();
        for (Profile tag : changes) {
            linkedTags.add(tag.getName());
        }
        database.loadVideosByIds(linkedTags)
                .map(tags -> {
                    // If two stored profiles share a name, the later one in the list wins.
                    Map<String, Profile> map = new HashMap<>();
                    for (Profile tag : tags) {
                        map.put(tag.getName(), tag);
                    }
                    List<Profile> updateList = new ArrayList<>();
                    for (Profile change : changes) {
                        Profile saved = map.get(change.getName());
                        if (saved == null) {
                            updateList.add(change);
                        } else {
                            // A stored profile that is inactive (a null active value counts as
                            // false) or whose verified value differs skips the change entirely;
                            // continue also bypasses the setActive(false) below.
                            // saved.getVerified() must be non-null here. Example: saved active
                            // true with equal verified values keeps the change, while saved active
                            // null drops it.
                            if (!ObjectUtils.orDefault(saved.getActive(), false)
                                    || !saved.getVerified().equals(change.getVerified())) {
                                continue;
                            }
                            // Kept changes fall through to setActive(false). These are the same
                            // Profile objects already placed in updateList, so upsertVideos stores
                            // them as inactive.
                            updateList.add(change);
                        }
                        /*
                         * Mark the queued changes as inactive.*/
                        change.setActive(false);
                    }
                    return updateList;
                })
                .flatMapCompletable(database::upsertVideos)
                .subscribe();
    }

    /**
     * Turns the local opinion query into an Observable so loadAuthors can flatMapCompletable over
     * its result.
     */
    public Observable<List<NewsVideoOpinion>> fetchAuthorRecords(List<String> videoIds) {
        return database.loadOpinions(videoIds).toObservable();
    }


    public Completable saveTag(Profile tag, boolean activate) {
        return database.updateVideo(tag, activate);
    }

    /**
     * Posted by removeAuthor with the hash id as authorId and removed set to true.
     */
    public static class AuthorRemovedEvent {
        String authorId;
        boolean removed;

        public AuthorRemovedEvent(String authorId, boolean removed) {
            this.authorId = authorId;
            this.removed = removed;
        }

        public String getAuthorId() {
            return authorId;
        }

        public boolean isRemoved() {
            return removed;
        }
    }

    /**
     * Blocks the calling thread twice. The save must finish before the reload so the reloaded row
     * reflects it. A null reload leaves the cache untouched, and nothing checks for duplicates, so
     * repeated calls append the row again.
     */
    public void cacheAuthor(app.api.opinion.VideoOpinion author) {
        database.saveVideoOpinion(author).blockingAwait();

        VideoOpinion source = database.loadVideo(author.videoId).blockingGet();

        if (source != null) {
            // Appends in place to any cached list; the put matters only when a new list was
            // created.
            List<VideoOpinion> temp = authorsByKey.get(author.hashId);
            if (temp == null) {
                temp = new ArrayList<>();
            }

            temp.add(source);
            authorsByKey.put(author.hashId, temp);
        }
    }

    public Completable linkAuthor(String videoId, String hashId) {
        return database.markVideo(videoId, hashId);
    }

    /**
     * Emits the stored Profile list; UserDataRepository.syncAuthors sends it as follow changes.
     */
    public Observable<List<Profile>> loadTags() {
        return database.loadAllVideos().toObservable();
    }

    public Completable saveAuthor(app.api.opinion.VideoOpinion author) {
        return database.saveVideoOpinion(author);
    }
    public Observable<VideoOpinion> getAuthorById(String id) {
        return database.loadVideo(id).toObservable();
    }

    /**
     * Searches only the list under hashId, removes the first row whose getAuthor() equals
     * authorName, and posts one event; an unknown hash id or no match posts nothing. authorName
     * must be non-null because equals is called on it.
     */
    public void removeAuthor(String authorName, String hashId) {
        List<VideoOpinion> temp = authorsByKey.get(hashId);
        if (temp != null) {
            for (int i = 0; i < temp.size(); i++) {
                VideoOpinion courseEntity = temp.get(i);
                if (authorName.equals(courseEntity.getAuthor())) {
                    temp.remove(i);
                    // Re-stores the same list object that was just changed.
                    authorsByKey.put(hashId, temp);
                    eventBus.post(new AuthorRemovedEvent(hashId, true));
                    break;
                }
            }
        }
    }

    /**
     * Clears the database only; entries already in authorsByKey remain.
     */
    public Completable clearAuthors() {
        return database.clearVideos();
    }
}
