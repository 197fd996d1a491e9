/*
 * Thin RxJava wrappers over DaoManager's metadataDb for Playlist records. They cover batch saves,
 * deletion by id, and loads of records awaiting sync, all deferred until subscription.
 */
package app.data.local;

import com.jalritor.app.database.dao.Playlist;

import app.database.repo.DaoManager;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

public class ListLocalSource {

    private final DaoManager database;


    public ListLocalSource(DaoManager database) {
        this.database = database;
    }

    public Completable saveItems(List<Playlist> newsResponses) {
        return Completable.fromRunnable(() ->  database.metadataDb.saveRead((newsResponses)));
    }

    public Completable removeItem(int newsId) {
        return Completable.fromRunnable(() ->  database.metadataDb.deleteOldRead(newsId));
    }

    public Maybe<List<Playlist>> loadItems() {
        return Maybe.fromCallable(() -> database.metadataDb.getForceReadToBeSynced());
    }

    public Maybe<List<Playlist>> loadItemsPage(int positionToLoadFrom) {
        return Maybe.fromCallable(() -> database.metadataDb.getReadToBeSynced(positionToLoadFrom));
    }

    public Maybe<Boolean> isItemPresent(String headline) {
        // Emits true whenever the lookup returns anything other than the Playlist.DEFAULT
        // instance, compared by reference. A null result therefore also counts as present.
        return Maybe.fromCallable(() -> database.metadataDb.getCustomCardRead(headline) != Playlist.DEFAULT);
    }
}
