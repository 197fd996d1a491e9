/*
 * Data access for relevancy tags, their options and per-item tag snapshots, all through
 * DaoManager.topicDb. Most methods wrap one DAO call in a deferred Completable or Maybe.
 * findSnapshot, findEntry and loadSnapshotsByName instead run at once on the calling thread.
 * saveArticles carries the real logic: it turns incoming app.tag.RelevancyTag objects into stored
 * rows, saves them, reads them back by label to get their ids, and then stores one option row per
 * incoming option.
 */
package app.data.local;

import com.jalritor.app.database.dao.ItemTag;
import com.jalritor.app.database.dao.RelevancyTag;
import com.jalritor.app.database.dao.RelevancyTagOption;
import com.jalritor.app.utils.ObjectUtils;

import app.database.repo.DaoManager;
import app.feed.model.Language;
import app.feed.model.StatusLevel;
import app.tag.TagOption;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContentLocalSource {
    private final DaoManager database;

    public ContentLocalSource(DaoManager database) {
        this.database = database;
    }

    public Completable deleteEntries(List<String> items, Language language) {
        return Completable.fromRunnable(() ->
                database.topicDb.deleteRelevancyTags(items, language));
    }

    public Completable deleteSnapshots(List<ItemTag> all) {
        return Completable.fromRunnable(() ->
                database.topicDb.deleteRemovedNewsRelevancy(all));
    }

    /**
     * Synchronous, on the caller's thread; returns whatever findOrCreateNewsRelevancy gives for
     * the headline and category id.
     */
    public ItemTag findSnapshot(String headline, Long categoryId) {
        return database.topicDb.findOrCreateNewsRelevancy(headline, categoryId);
    }

    public RelevancyTag findEntry(String keyword, String tenant) {
        return database.topicDb.findOrCreateRelevancyTag(keyword, tenant);
    }

    public List<ItemTag> loadSnapshotsByName(String category) {
        return database.topicDb.getNewsRelevancyByHashId(category);
    }

    public Maybe<List<RelevancyTag>> loadEntriesPaged(int page, List<Long> ids) {
        return Maybe.fromCallable(() -> database.topicDb.getRelevancyTagsNewsExtra(page, ids));
    }

    public Maybe<List<RelevancyTagOption>> loadLinks(RelevancyTag topic) {
        return Maybe.fromCallable(() -> database.topicDb.getRelevancyTagOptions(topic));
    }

    public Maybe<List<RelevancyTag>> loadEntriesByFilter(Language language) {
        return Maybe.fromCallable(() -> database.topicDb.getForceRelevancyTagsToSync(language));
    }

    /**
     * Private and called only from saveArticles, to get the option row for a tag id and option
     * type.
     */
    private RelevancyTagOption createLink(Long topicId, String type) {
        return database.topicDb.findOrCreateRelevancyTagOption(topicId, type);
    }

    public Maybe<List<RelevancyTag>> loadEntriesFiltered(List<String> tenants, Language category) {
        // Filters on the language's display name rather than the Language value itself.
        return Maybe.fromCallable(() -> database.topicDb.getRelevancyTagsByName(tenants, category.getDisplayName()));
    }

    public Maybe<List<RelevancyTag>> loadEntriesByQuery(Language category) {
        return Maybe.fromCallable(() -> database.topicDb.getPendingRelevancyTags(category));
    }

    public Maybe<List<RelevancyTag>> loadEntries(String query) {
        return Maybe.fromCallable(() -> database.topicDb.getNewsRelevancyTagsByRank(query));
    }

    public Maybe<List<RelevancyTag>> loadEntriesByIds(List<Long> topicIds) {
        return Maybe.fromCallable(() -> database.topicDb.getRelevancyTagsToSync(topicIds));
    }

    public Completable updateEntryState(Long topicId, StatusLevel entryState) {
        return Completable.fromRunnable(() -> database.topicDb.updateTagRelevancy(topicId, entryState));
    }

    public Maybe<RelevancyTag> observeEntry(String headline, String tenant) {
        return Maybe.fromCallable(() -> database.topicDb.getRelevancyTag(headline, tenant));
    }

    /**
     * The loop runs when saveArticles is called, not on subscription: rows are looked up and
     * changed at once, and only the two database writes are deferred.
     */
    public Completable saveArticles(List<app.tag.RelevancyTag> topics) {
        List<RelevancyTag> entries = new ArrayList<>();
        List<String> names = new ArrayList<>();
        HashMap<String, app.tag.RelevancyTag> map = new HashMap<>();
        for (app.tag.RelevancyTag topic : topics) {
            RelevancyTag entry = this.findEntry(topic.getTag(), topic.getTenant());
            entry.setCode(topic.getLabel());
            entry.setCategory(topic.getTenant());
            entry.setLabel(topic.getTag());
            entry.setLevel(topic.getVersion());
            entry.setKeyword(topic.getQuestion());
            entry.setWeight(topic.getPriority());
            // Every incoming tag is written with enabled set to false, whatever it held before.
            entry.setEnabled(false);

            // Status only moves forward. It is replaced when it differs and the stored updatedAt
            // is older than the incoming sync time. E.g. stored 100 against sync 200 takes the new
            // status and time; stored 300 against 200 keeps the stored one. The fields above are
            // always overwritten.
            if (!entry.getStatus().equals(topic.getPreference()) && entry.getUpdatedAt() < topic.getSyncTime()) {
                entry.setStatus(topic.getPreference());
                entry.setUpdatedAt(topic.getSyncTime());
            }
            entries.add(entry);
            names.add(topic.getTag());
            // Keyed by tag alone. If two inputs share a tag, the map keeps the later one, and its
            // options are used for every row read back with that label.
            map.put(topic.getTag(), topic);
        }
        return Completable.fromRunnable(() -> {
            // The first write must finish before the second step, because the option rows need the
            // ids of the saved tag rows.
            database.topicDb.saveRelevancyTags(entries);
        }).andThen(Completable.fromRunnable(() -> {
            // Rows are read back by label so each carries its id. A row whose label has no entry
            // in the map gets no options.
            List<RelevancyTag> topicEntries = database.topicDb.getRelevancyTagsForTagIds(names);
            List<RelevancyTagOption> links = new ArrayList<>();
            for (RelevancyTag entry : topicEntries) {
                app.tag.RelevancyTag topic = map.get(entry.getLabel());
                if (topic != null) {
                    for (TagOption option : topic.getOptions()) {
                        RelevancyTagOption link = createLink(entry.getId(), option.getType());
                        link.setCode(option.getLabel());
                        link.setValue(option.getMessage());
                        // The option's disabled flag, with false as the default, is stored as the
                        // link's selected value.
                        link.setSelected(ObjectUtils.getOrDefault(option.getDisabled(), false));
                        links.add(link);
                    }
                }
            }
            database.topicDb.storeRelevancyTagOptions(links);
        }));
    }

    public Maybe<List<ItemTag>> loadSnapshots(List<String> eventNames) {
        return Maybe.fromCallable(() -> database.topicDb.getNewsRelevancyByHashIds(eventNames));
    }

    public Completable insertEntries(List<RelevancyTag> entries) {
        return Completable.fromRunnable(() -> database.topicDb.storeRelevancyTags(entries));
    }

    public Completable insertSnapshots(List<ItemTag> entries) {
        return Completable.fromRunnable(() -> database.topicDb.storeNewsRelevancy(entries));
    }
}
