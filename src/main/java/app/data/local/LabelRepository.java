/*
 * Reads and writes Preference entries through channelDb, with every method deferred into a Single
 * or Completable that calls the DAO on subscription. Arguments such as names, maxResults and id
 * pass through unchecked.
 */
package app.data.local;

import app.database.repo.DaoManager;

import com.jalritor.app.database.dao.Preference;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class LabelRepository {
    private final DaoManager database;

    public LabelRepository(DaoManager database) {
        this.database = database;
    }

    public Single<List<Preference>> loadLabels(List<String> names) {
        return Single.fromCallable(() -> database.channelDb.getNewsLikedForNews(names));
    }

    public Single<List<Preference>> loadLabelsPage(int maxResults) {
        return Single.fromCallable(() -> database.channelDb.getNewsLikedToBeSynced(maxResults));
    }

    public Completable clearLabels() {
        // The method reference is bound to channelDb once, when clearLabels is called, and
        // deleteSyncedUnlikes runs on each subscription.
        return Completable.fromRunnable(database.channelDb::deleteSyncedUnlikes);
    }

    public Completable saveLabels(List<Preference> entries) {
        return Completable.fromRunnable(() -> database.channelDb.storeNewsLiked(entries));
    }

    public Completable deleteLabel(int id) {
        return Completable.fromRunnable(() -> database.channelDb.deleteOldSyncedLikes(id));
    }
}
