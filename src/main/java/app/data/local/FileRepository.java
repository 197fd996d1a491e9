package app.data.local;

import app.database.repo.DaoManager;
import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;

import com.jalritor.app.database.dao.Article;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class FileRepository {
    private final DaoManager database;

    public FileRepository(DaoManager database) {
        this.database = database;
    }

    /**
     * All five arguments go to replaceMetadata unchanged, in this order, when the Completable is
     * subscribed.
     */
    public Completable replaceFiles(List<Article> items, Language language,
                                    CountryCode country, FeedType type, String query) {
        return Completable.fromRunnable(() ->
                database.playlistDb.replaceMetadata(items, language, country, type, query));
    }

    public Single<List<Article>> loadFiles(Language language, CountryCode country,
                                           FeedType type, String query) {
        return Single.fromCallable(() ->
                database.playlistDb.getMetadata(language, country, type, query));
    }

    public Completable deleteFiles(List<String> videoIds) {
        return Completable.fromRunnable(() -> database.playlistDb.deleteMetadataWithFeedIds(videoIds));
    }

    /**
     * Emits the same list it was given, once fillRelevancy has returned, so callers can chain on the
     * stored items. Nothing runs until subscription.
     */
    public Single<List<Article>> storeFiles(List<Article> items) {
        return Single.fromCallable(() -> {
            database.playlistDb.fillRelevancy(items);
            return items;
        });
    }
}
