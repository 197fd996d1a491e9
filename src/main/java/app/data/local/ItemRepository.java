/*
 * Stores and reads CustomCard records through customCardDb, mostly as RxJava work that runs on
 * subscription. mergeItems and filterNewIds build on loadItems. They fetch the stored cards for a
 * set of titles and compare each stored maxImpressions with an incoming value, treating null as 0.
 * mergeItems then writes through saveItems, so one subscription does one read followed by one
 * write.
 */
package app.data.local;

import app.database.repo.DaoManager;

import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.utils.ObjectUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemRepository {
    private final DaoManager database;

    public ItemRepository(DaoManager database) {
        this.database = database;
    }

    public Single<List<CustomCard>> loadItems(List<String> titles) {
        return Single.fromCallable(() -> database.customCardDb.getCustomCards(titles));
    }

    public Completable saveItem(CustomCard item) {
        return Completable.fromRunnable(() -> database.customCardDb.saveCustomCard(item));
    }

    public Completable saveItems(List<CustomCard> items) {
        return Completable.fromRunnable(() -> database.customCardDb.saveCustomCards(items));
    }

    public Completable removeItems(Iterable<CustomCard> items) {
        // Subscribing passes the items to fillCustomCardDetails.
        return Completable.fromRunnable(() -> database.customCardDb.fillCustomCardDetails(items));
    }

    /**
     * A Single cannot carry null. If getCustomCardFull returns null for an unknown title, the Single
     * ends with an error instead of a value.
     */
    public Single<CustomCard> findItem(String title) {
        return Single.fromCallable(() -> database.customCardDb.getCustomCardFull(title));
    }

    public Single<Boolean> hasItem(String title) {
        // Emits whatever cardExistsWithCachedFileName returns for the title; a null result fails
        // the Single.
        return Single.fromCallable(() -> database.customCardDb.cardExistsWithCachedFileName(title));
    }

    public Completable updateItemField(String title, String field, Integer value) {
        return Completable.fromRunnable(() -> database.customCardDb.setCustomCardCachedFileName(title, field, value));
    }

    /**
     * Runs at once on the caller's thread, unlike the deferred methods, and returns whatever
     * getCustomCardFull gives, null included.
     */
    public CustomCard getItem(String title) {
        return database.customCardDb.getCustomCardFull(title);
    }

    public Completable clearItems() {
        return Completable.fromRunnable(() -> database.customCardDb.removeExpiredCustomCards());
    }

    // Stores incoming cards that are new or have a higher limit than the stored ones
    // (or an equal one, when overwriteEqual is set).
    public Completable mergeItems(List<CustomCard> incoming, boolean overwriteEqual) {
        // Titles are collected in incoming order, duplicates included. For a repeated title the
        // map keeps only the card that comes last.
        List<String> titles = new ArrayList<>();
        Map<String, CustomCard> incomingMap = new HashMap<>();
        for (CustomCard item : incoming) {
            titles.add(item.getTitle());
            incomingMap.put(item.getTitle(), item);
        }
        return loadItems(titles).flatMapCompletable(existing -> {
            List<CustomCard> toUpdate = new ArrayList<>();
            for (CustomCard cached : existing) {
                CustomCard candidate = incomingMap.get(cached.getTitle());
                // A null limit counts as 0. For example, a stored card with no limit and an
                // incoming limit of 5 is replaced. With both limits at 3, the card is replaced
                // only when overwriteEqual is true.
                int cachedLimit = cached.getMaxImpressions() == null ? 0 : cached.getMaxImpressions();
                int incomingLimit = candidate.getMaxImpressions() == null ? 0 : candidate.getMaxImpressions();
                if (incomingLimit > cachedLimit || (overwriteEqual && incomingLimit == cachedLimit)) {
                    toUpdate.add(candidate);
                }
                // Each title found in storage is dropped from the map, so once the loop ends the
                // map holds only cards with no stored copy.
                incomingMap.remove(cached.getTitle());
            }
            // Cards with no stored copy are always saved, whatever their limit.
            for (Map.Entry<String, CustomCard> entry : incomingMap.entrySet()) {
                toUpdate.add(entry.getValue());
            }
            // toUpdate may be empty; it is still handed to saveItems.
            return saveItems(toUpdate);
        });
    }

    public Single<List<CustomCard>> fetchItems(List<String> titles) {
        return Single.fromCallable(() -> database.customCardDb.getCustomCardsFull(titles));
    }

    // Returns the ids that are not stored yet or whose given limit exceeds the stored one.
    public Single<List<String>> filterNewIds(List<String> ids, Map<String, Integer> limits) {
        return loadItems(ids).map(existing -> {
            List<String> result = new ArrayList<>();
            Map<String, CustomCard> existingMap = new HashMap<>();
            for (CustomCard item : existing) {
                existingMap.put(item.getTitle(), item);
            }
            for (String id : ids) {
                CustomCard cached = existingMap.get(id);
                // Example: for ids [a, b] with a not stored and b stored with limit 3, a is
                // returned. b is returned only if limits maps b to more than 3, and a limit of 3
                // is not enough. When limits is null, only unstored ids come back. An id repeated
                // in ids appears once per repeat.
                if (cached == null ||
                        (limits != null && limits.get(id) != null &&
                                limits.get(id) > ObjectUtils.defaultIfNull(cached.getMaxImpressions(), 0))) {
                    result.add(id);
                }
            }
            return result;
        });
    }

    public Completable deleteItem(CustomCard item) {
        // Only the card's title reaches setCustomCardDeleted.
        return Completable.fromRunnable(() -> database.customCardDb.setCustomCardDeleted(item.getTitle()));
    }
}
