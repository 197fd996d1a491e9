/*
 * Passes a list of NewsItem records to UserDataRepository.mergeSyncItems and returns its
 * Completable unchanged.
 */
package app.data;

import app.api.model.NewsItem;

import io.reactivex.Completable;

import java.util.List;

public class ItemRepository {

    private final UserDataRepository repository;

    public ItemRepository(UserDataRepository repository) {
        this.repository = repository;
    }

    Completable fetchItems(List<NewsItem> newsItems) {
        return repository.mergeSyncItems(newsItems);
    }
}
