/*
 * Exposes searchHistoryDb reads and writes for Notice records, mostly as RxJava work that runs on
 * subscription. getConfig is the immediate form of loadConfig: it calls the same DAO method
 * directly on the caller's thread and returns its result, null included.
 */
package app.data.local;

import com.jalritor.app.database.dao.Notice;

import app.database.repo.DaoManager;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class ConfigRepository {
    private final DaoManager database;

    public ConfigRepository(DaoManager database) {
        this.database = database;
    }

    public Single<Notice> loadConfig(String key) {
        return Single.fromCallable(() -> database.searchHistoryDb.getNotificationReceived2(key));
    }

    public Notice getConfig(String key) {
        return database.searchHistoryDb.getNotificationReceived2(key);
    }

    public Single<List<Notice>> loadAllConfigs() {
        return Single.fromCallable(() -> database.searchHistoryDb.getNotificationsReceived());
    }

    public Completable clearStaleConfigs() {
        return Completable.fromRunnable(() -> {
            // The same fixed value goes to removeNotificationReceived on every call, and callers
            // have no way to change it.
            long staleThreshold = 86400000L;
            database.searchHistoryDb.removeNotificationReceived(staleThreshold);
        });
    }

    public Completable saveConfig(Notice config) {
        return Completable.fromRunnable(() -> database.searchHistoryDb.updateNotificationReceived(config));
    }
}
