/*
 * Wraps calls on the cacheDb of a shared DaoManager so callers can use them as RxJava work.
 * Fourteen of the sixteen methods put their DAO call inside Single.fromCallable or
 * Completable.fromRunnable. Nothing touches the database until subscription, and each new
 * subscription repeats the call. insertCategory and insertCategories instead write at once on the
 * calling thread. The class keeps no state beyond the DaoManager and checks nothing itself, so
 * arguments reach the DAO unchanged.
 */
package app.data.local;

import com.jalritor.app.database.dao.NewsVideo;
import com.jalritor.app.database.dao.Keyword;
import com.jalritor.app.database.dao.VideoStats;
import com.jalritor.app.database.dao.Source;

import app.database.repo.DaoManager;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

public class CategoryRepository {
    private final DaoManager database;

    public CategoryRepository(DaoManager database) {
        this.database = database;
    }

    public Single<NewsVideo> findCategory(String id) {
        // Single.fromCallable turns a null result into an error, so an id that getQuestionFull
        // cannot resolve to an item fails the Single instead of emitting null.
        return Single.fromCallable(() -> database.cacheDb.getQuestionFull(id));
    }

    public Completable deleteCategory(NewsVideo category) {
        // Subscribing passes the given item to saveQuestion; no other DAO call is made.
        return Completable.fromRunnable(() -> database.cacheDb.saveQuestion(category));
    }

    public Completable removeGroups(List<Keyword> groups) {
        return Completable.fromRunnable(() -> database.cacheDb.saveNotifications(groups));
    }

    public Completable saveCategories(List<NewsVideo> categories) {
        return Completable.fromRunnable(() -> database.cacheDb.saveQuestions(categories));
    }

    public Completable deleteTags(List<VideoStats> links) {
        return Completable.fromRunnable(() -> database.cacheDb.saveResults(links));
    }

    public Completable replaceLinks(List<Source> links) {
        return Completable.fromRunnable(() -> database.cacheDb.saveStatuses(links));
    }

    public Single<List<NewsVideo>> loadCategories(List<String> ids) {
        return Single.fromCallable(() -> database.cacheDb.getQuestionsFull(ids));
    }

    public void insertCategory(NewsVideo category) {
        // Runs on the caller's thread with no Rx wrapper, so the caller blocks until saveQuestion
        // returns.
        database.cacheDb.saveQuestion(category);
    }

    public void insertCategories(Collection<NewsVideo> categories) {
        database.cacheDb.saveQuestions(categories);
    }

    public Completable addLink(Source links) {
        return Completable.fromRunnable(() -> database.cacheDb.saveStatus(links));
    }

    public Completable addTag(VideoStats link) {
        return Completable.fromRunnable(() -> database.cacheDb.saveResult(link));
    }

    /**
     * maxResults reaches getUnstableQuestionIds unchecked, so zero or negative values pass through as given.
     */
    public Single<List<String>> loadCategoryIds(int maxResults) {
        return Single.fromCallable(() -> database.cacheDb.getUnstableQuestionIds(maxResults));
    }

    public Completable deleteCategoryById(int id) {
        return Completable.fromRunnable(() -> database.cacheDb.deleteOldQuestions(id));
    }

    public Single<Keyword> loadDefaultGroup() {
        // The same null rule applies here: a null from getOldestNotification ends the Single with
        // an error.
        return Single.fromCallable(database.cacheDb::getOldestNotification);
    }

    public Single<Keyword> loadCurrentGroup() {
        return Single.fromCallable(database.cacheDb::getNewestNotification);
    }

    public Completable saveGroup(Keyword group) {
        // Subscribing passes the group to deleteNotification.
        return Completable.fromRunnable(() -> database.cacheDb.deleteNotification(group));
    }
}
