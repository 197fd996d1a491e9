/*
 * Manages three related tables: video opinions keyed by videoId, NewsVideoOpinion rows that link
 * an article hashId to a videoId with a rank, and author Profiles that carry follow state. The
 * video and mapping methods read, save and delete these links. The author methods find or insert
 * profiles, record follow changes with a timestamp, reset them, and list the profiles flagged for
 * sync. Every method catches its exceptions and logs them through CrashLogger, returning false, an
 * empty list, null or VideoOpinion.INSTANCE depending on the method.
 */
package app.database.repo;

import android.text.TextUtils;

import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.database.dao.NewsVideoOpinion;
import com.jalritor.app.database.dao.NewsVideoOpinionDao;
import com.jalritor.app.database.dao.Profile;
import com.jalritor.app.database.dao.VideoAuthorsDao;
import com.jalritor.app.database.dao.VideoOpinion;
import com.jalritor.app.database.dao.VideoOpinionDao;
import com.jalritor.app.utils.CrashLogger;

import app.api.opinion.VideoRank;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Handles video opinion feature of the news article
 *
 */

public class VideoOpinionDb {
    private static final String TAG = "VideoOpinionDb";

    VideoOpinionDao videoOpinionDao;
    VideoAuthorsDao videoAuthorsDao;
    NewsVideoOpinionDao newsVideoOpinionDao;

    public VideoOpinionDb(DaoSession session) {
        this.videoOpinionDao = session.getVideoOpinionDao();
        this.videoAuthorsDao = session.getVideoAuthorsDao();
        this.newsVideoOpinionDao = session.getNewsVideoOpinionDao();
    }

    /*
     * Delete News -> Video mapping
     */
    public boolean deleteNewsVideo(String videoId, String hashId) {
        // Both ids are required; if either is null the method returns false without touching the
        // database.
        if (videoId == null || hashId == null) return false;
        try {
            QueryBuilder<VideoOpinion> videoOpinionQueryBuilder = videoOpinionDao.queryBuilder();
            QueryBuilder<NewsVideoOpinion> newsVideoOpinionQueryBuilder = newsVideoOpinionDao.queryBuilder();

            // The opinion row is selected by videoId alone, so it is deleted even if other
            // articles still map to that video.
            videoOpinionQueryBuilder.where(VideoOpinionDao.Properties.videoId.eq(videoId));
            VideoOpinion opinion = videoOpinionQueryBuilder.unique();
            if (opinion != null) {
                videoOpinionDao.delete(opinion);
            }

            // Only mapping rows that match both hashId and videoId are removed; true is returned
            // even when none existed.
            newsVideoOpinionQueryBuilder.where(newsVideoOpinionQueryBuilder.and(NewsVideoOpinionDao.Properties.hashId.eq(hashId), NewsVideoOpinionDao.Properties.videoId.eq(videoId)));
            List<NewsVideoOpinion> newsVideos = newsVideoOpinionQueryBuilder.list();
            newsVideoOpinionDao.deleteInTx(newsVideos);
            return true;
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in save deleteNewsVideo", e);
            return false;
        }
    }

    /*
    * Returns a single video given id
    * */
    public VideoOpinion getVideoOpinion(String videoId) {
        VideoOpinion videoOpinion;
        try {
            QueryBuilder<VideoOpinion> videoRanks = videoOpinionDao.queryBuilder();
            videoRanks.where(VideoOpinionDao.Properties.videoId.eq(videoId));
            videoOpinion = videoRanks.unique();
            // A missing row, or a row that isAuthorEmpty rejects, falls through to the shared
            // VideoOpinion.INSTANCE.
            if (!VideoOpinion.isAuthorEmpty(videoOpinion)) {
                return videoOpinion;
            }
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in save getVideoOpinion", e);
        }
        return VideoOpinion.INSTANCE;
    }

    /**
     * Saves single {@link VideoOpinion}
     */
    public void saveVideoOpinion(VideoOpinion opinion) {
        try {
            // insertOrReplace overwrites any existing row with the same key instead of failing.
            videoOpinionDao.insertOrReplace(opinion);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in save single", e);
        }
    }

    /**
     * Returns {@link NewsVideoOpinion} for a given list of hashDs
     */
    public List<NewsVideoOpinion> getNewsVideos(List<String> hashIds) {
        try {
            QueryBuilder<NewsVideoOpinion> newsVideos = newsVideoOpinionDao.queryBuilder();
            // All hashIds go into one IN clause; an exception yields an empty list.
            newsVideos.where(NewsVideoOpinionDao.Properties.hashId.in(hashIds));
            return newsVideos.list();

        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in getNewsVideos", e);
        }
        return new ArrayList<>();
    }

    /**
     * Saves the newsVideo for News article
     */
    public void saveNewsVideo(NewsVideoOpinion newsVideos) {
        try {
            // The single entity is passed to the varargs saveInTx, so it is still written inside a
            // transaction.
            newsVideoOpinionDao.saveInTx(newsVideos);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in saveNewsVideo", e);
        }
    }

    /**
     * Saves the news videos for News article
     */
    public void saveNewsVideos(List<NewsVideoOpinion> newsVideos) {
        try {
            newsVideoOpinionDao.saveInTx(newsVideos);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in saveNewsVideos", e);
        }
    }

    /**
     * Returns {@link VideoOpinion} for a given list of video ids
     */
    public List<VideoOpinion> getVideoOpinions(List<String> videoIds) {
        // Builds a raw WHERE clause with one placeholder per id (three ids give IN (?,?,?)) and
        // binds the ids in list order; on failure an empty list is returned.
        try {
            // one bound parameter per video id
            String videoWhereClause = "WHERE  VIDEO_ID IN (" + TextUtils.join(",", Collections.nCopies(videoIds.size(), "?")) + ")";
            return videoOpinionDao.queryRaw(videoWhereClause, videoIds.toArray(new String[0]));
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in getVideoOpinions", e);
            return new ArrayList<>();
        }
    }

    /**
     * Saves video opinions
     */
    public void saveVideoOpinions(List<VideoOpinion> opinions) {
        try {
            // Existing rows with the same key are replaced, and all rows are written in one
            // transaction.
            videoOpinionDao.insertOrReplaceInTx(opinions);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in save", e);
        }
    }

    /**
     * Saves the authors for videos
     */
    public boolean saveAuthors(List<Profile> profiles) {
        // The result is true only when saving failed.
        boolean failed = false;
        try {
            videoAuthorsDao.saveInTx(profiles);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in saveAuthors", e);
            failed = true;
        }
        return failed;
    }

    /**
     * Finds or created a {@link NewsVideoOpinion}
     */
    public NewsVideoOpinion findOrCreateNewsVideo(VideoRank rank) {
        NewsVideoOpinion newsVideo = null;
        try {
            QueryBuilder<NewsVideoOpinion> newsVideos = newsVideoOpinionDao.queryBuilder();
            newsVideos.where(newsVideos.and(NewsVideoOpinionDao.Properties.hashId.eq(rank.getHashId()), NewsVideoOpinionDao.Properties.videoId.eq(rank.getVideoId())));
            newsVideo = newsVideos.unique();
            // A new mapping is returned unsaved, with a null key and the rank taken from the
            // VideoRank; persisting it is left to the caller. Null is returned when the query
            // throws, which includes several rows matching.
            if (newsVideo == null) {
                newsVideo = new NewsVideoOpinion(null, rank.getHashId(), rank.getVideoId(), rank.getRank());
            }
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in findOrCreateNewsVideo", e);
        }
        return newsVideo;
    }

    /**
     * Updates already queried authors
     */
    public void updateVideoAuthors(List<Profile> authors) {
        try {
            // updateInTx updates rows by key, so the profiles must already exist in the table,
            // loaded or inserted earlier.
            videoAuthorsDao.updateInTx(authors);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in updateVideoAuthors", e);
        }
    }

    /**
     * Updates already queried authors - single entry
     */
    public void updateVideoAuthor(Profile authors) {
        try {
            // Performs the same transactional update for a single profile.
            videoAuthorsDao.updateInTx(authors);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in updateVideoAuthors", e);
        }
    }

    /**
     * Resets all the followed authors to their initial state
     */
    public boolean resetAuthorFollowing() {
        try {
            // Loads every author row, clears verified, active and createdAt, then writes them all
            // back in one transaction; returns true only if that succeeded.
            List<Profile> profiles = videoAuthorsDao.queryBuilder().list();
            for (Profile profile : profiles) {
                profile.setVerified(false);
                profile.setActive(false);
                profile.setCreatedAt(0L);
            }
            videoAuthorsDao.updateInTx(profiles);
            return true;
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in resetAuthorFollowing", e);
        }
        return false;
    }

    /**
     * Finds or creates an author
     */
    public Profile findOrCreateAuthor(String authorId) {
        Profile author = null;
        try {
            QueryBuilder<Profile> profiles = videoAuthorsDao.queryBuilder();
            profiles.where(VideoAuthorsDao.Properties.authorId.eq(authorId));
            author = profiles.unique();
            // Unlike findOrCreateNewsVideo, a new author is inserted immediately as unverified.
            // Null is returned if the lookup or the insert throws.
            if (author == null) {
                author = new Profile(authorId);
                author.setVerified(false);
                videoAuthorsDao.insert(author);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in findOrCreateNewsVideo", e);
        }
        return author;
    }

    /**
     * Updates a {@link Profile} with follow status
     */
    public void updateFollow(Profile author, boolean followed) {
        try {
            // Stores the follow choice in verified, marks the profile active and stamps createdAt
            // with the current time in milliseconds. A null author throws inside the try and is
            // only logged.
            author.setVerified(followed);
            author.setActive(true);
            author.setCreatedAt(new Date().getTime());
            videoAuthorsDao.update(author);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in updateFollow", e);
        }
    }

    /**
     * Returns a list of items to be synced
     */
    public List<Profile> getAuthorsToBeSynced() {
        List<Profile> nonSyncedAuthors = new ArrayList<>();
        try {
            QueryBuilder<Profile> profiles = videoAuthorsDao.queryBuilder();
            // Returns only profiles flagged syncRequired; an empty list on failure.
            profiles.where(VideoAuthorsDao.Properties.syncRequired.eq(true));
            nonSyncedAuthors = profiles.list();
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in getAuthorsToBeSynced", e);
        }
        return nonSyncedAuthors;
    }

    /**
     * Get authors by Id - will return exact match with authorEmail
     */
    public List<Profile> getAuthorsById(List<String> authorEmails) {
        // Starts as null, so unlike the other list getters a failed query returns null rather than
        // an empty list.
        List<Profile> authorProfiles = null;
        try {
            QueryBuilder<Profile> authors = videoAuthorsDao.queryBuilder();
            authors.where(VideoAuthorsDao.Properties.authorId.in(authorEmails));
            authorProfiles = authors.list();
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in getAuthorsById", e);
        }
        return authorProfiles;
    }

}
