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
        return Completable.fromRunnable(() ->  database.metadataDb.insertItems((newsResponses)));
    }

    public Completable removeItem(int newsId) {
        return Completable.fromRunnable(() ->  database.metadataDb.deleteItem(newsId));
    }

    public Maybe<List<Playlist>> loadItems() {
        return Maybe.fromCallable(() -> database.metadataDb.loadItems());
    }

    public Maybe<List<Playlist>> loadItemsPage(int positionToLoadFrom) {
        return Maybe.fromCallable(() -> database.metadataDb.loadItemsPage(positionToLoadFrom));
    }

    public Maybe<Boolean> isItemPresent(String headline) {
        return Maybe.fromCallable(() -> database.metadataDb.findItem(headline) != Playlist.DEFAULT);
    }
}
