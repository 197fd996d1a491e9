/*
 * Local storage for video opinions, their authors (Profile) and per-item rank links
 * (NewsVideoOpinion), through DaoManager's videoOpinionDb. Reads and single writes are wrapped in
 * deferred Maybe or Completable. The batch savers saveVideos and saveOpinions instead look up or
 * create their rows when called and defer only the final write. saveVideoOpinion ties the three
 * together, and findMissingIds reports which requested ids have no stored opinion.
 */
package app.data.local;

import android.util.Log;

import com.jalritor.app.database.dao.NewsVideoOpinion;
import com.jalritor.app.database.dao.Profile;
import com.jalritor.app.database.dao.VideoOpinion;

import app.api.opinion.VideoRank;
import app.database.repo.DaoManager;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoLocalSource {
    private final DaoManager database;

    public VideoLocalSource(DaoManager database) {
        this.database = database;
    }

    public Completable markVideo(String videoId, String playlistId) {
        // fromCallable waits for deleteNewsVideo, discards its result and turns a thrown exception
        // into onError.
        return Completable.fromCallable(() -> database.videoOpinionDb.deleteNewsVideo(videoId, playlistId));
    }

    public Maybe<List<Profile>> loadAllVideos() {
        return Maybe.fromCallable(() -> database.videoOpinionDb.getAuthorsToBeSynced());
    }

    /**
     * Synchronous, on the caller's thread; saveVideoOpinion and saveVideos use it to get a Profile
     * to fill in.
     */
    public Profile getVideo(String videoId) {
      return database.videoOpinionDb.findOrCreateAuthor(videoId);
    }
    /**
     * Returns the requested ids that have no stored opinion, matched on getAuthor, keeping input
     * order and duplicates. E.g. events [a, b, c] with stored authors a and c gives [b]. If the
     * DAO returns null, the Maybe completes empty instead of emitting every id.
     */
    public Maybe<List<String>> findMissingIds(List<String> events) {
        return loadVideos(events)
                .map(entryList -> {
                    List<String> missing = new ArrayList<>();
                    Map<String, VideoOpinion> map = new HashMap<String, VideoOpinion>();
                    for (VideoOpinion entry : entryList) {
                        map.put(entry.getAuthor(), entry);
                    }
                    for (String headline: events) {
                        VideoOpinion entry = map.get(headline);
                        if (entry == null) {
                            missing.add(headline);
                        }
                    }

                    return missing;
                });
    }




    public Maybe<VideoOpinion> loadVideo(String k) {
        return Maybe.fromCallable(() -> database.videoOpinionDb.getVideoOpinion(k));
    }

    public Maybe<List<Profile>> loadVideosByIds(List<String> enrichedEntities) {
        return  Maybe.fromCallable(() -> database.videoOpinionDb.getAuthorsById(enrichedEntities));
    }

    public Completable clearVideos() {
        return Completable.fromCallable(() -> database.videoOpinionDb.resetAuthorFollowing());
    }


    /**
     * Same as saveOpinions, including its lookups at call time.
     */
    public Completable upsertOpinions(List<VideoRank> scores) {
        return saveOpinions(scores);
    }

    public Completable saveVideoOpinion(app.api.opinion.VideoOpinion videoOpinion) {
        // Converted to an entity when the method is called; the rest runs on subscription. Author
        // fields are copied, then the opinion and the author are saved. The item link is saved
        // only when fromVideoOpinion returns a rank.
        final VideoOpinion videoOpinion2 = videoOpinion.toEntity();
        return Completable.fromRunnable(() -> {
            Profile author = getVideo(videoOpinion.getAuthorId());
            author.setDescription(videoOpinion.getAuthorDescription());
            author.setImage(videoOpinion.getAuthorImage());
            author.setNickname(videoOpinion.getAuthorName());
            VideoRank newsVideoOpinion = VideoRank.fromVideoOpinion(videoOpinion);
            database.videoOpinionDb.saveVideoOpinion(videoOpinion2);
            database.videoOpinionDb.updateVideoAuthor(author);

            if (newsVideoOpinion != null ) {
                NewsVideoOpinion item = database.videoOpinionDb.findOrCreateNewsVideo(newsVideoOpinion);
                database.videoOpinionDb.saveNewsVideo(item);
            }
        }).doOnError((e) -> {
            Log.d("VideoOpinionLDS", "Save Video Network failed");
            e.printStackTrace();
        });
    }


    /**
     * Profiles are fetched or created and filled in at call time, on the caller's thread; only the
     * saveAuthors write waits for subscription.
     */
    public Completable saveVideos(List<app.api.opinion.VideoOpinion> itemResponseList2) {
        List<Profile> videos = new ArrayList<>();
        for (app.api.opinion.VideoOpinion videoOpinion : itemResponseList2) {
            Profile profile = getVideo(videoOpinion.getAuthorId());
            profile.setDescription(videoOpinion.getAuthorDescription());
            profile.setImage(videoOpinion.getAuthorImage());
            profile.setNickname(videoOpinion.getAuthorName());
            videos.add(profile);
        }
        return Completable.fromRunnable(() -> database.videoOpinionDb.saveAuthors(videos));
    }

    /**
     * findOrCreateNewsVideo runs for every item as soon as this is called, and each rank is copied
     * in; the batch save is deferred.
     */
    public Completable saveOpinions(List<VideoRank> items) {
        List<NewsVideoOpinion> opinions = new ArrayList<>();
        for (VideoRank i : items) {
            NewsVideoOpinion opinion = database.videoOpinionDb.findOrCreateNewsVideo(i);
            opinion.setRank(i.getRank());
            opinions.add(opinion);
        }
        return Completable.fromRunnable(() -> database.videoOpinionDb.saveNewsVideos(opinions));
    }

    public Completable updateVideo(Profile video, boolean subscribed) {
        return Completable.fromRunnable(() -> database.videoOpinionDb.updateFollow(video, subscribed));
    }


    public Maybe<List<NewsVideoOpinion>> loadOpinions(List<String> events) {
        return Maybe.fromCallable(() -> database.videoOpinionDb.getNewsVideos(events));
    }


    public Maybe<List<VideoOpinion>> loadVideos(List<String> headlines) {
        return  Maybe.fromCallable(() -> database.videoOpinionDb.getVideoOpinions(headlines));
    }


    public Completable deleteVideos(List<VideoOpinion> items) {
        return  Completable.fromRunnable(() -> database.videoOpinionDb.saveVideoOpinions(items));
    }

    public Completable upsertVideos(List<Profile> itemResponseList) {
        return  Completable.fromRunnable(() -> database.videoOpinionDb.updateVideoAuthors(itemResponseList));
    }

}
