/*
 * Manages relevancy tags (cards) and the links that tie them to feeds. It keeps a local store in
 * step with a network tag service and holds an in-memory map of each feed's cards. syncCards pulls
 * tag changes since a saved offset and writes them locally; cacheCards and applySubscription fill
 * the map, and pickCard reads it. Changes to the map are announced by posting a CardOrder on the
 * event bus, and a sync that asks for a reload posts a SyncState. Most other methods pass straight
 * through to the store or the tag service.
 */
package app.data;

import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.ItemTag;
import com.jalritor.app.database.dao.RelevancyTag;
import com.jalritor.app.database.dao.RelevancyTagOption;
import com.jalritor.app.utils.ObjectUtils;

import app.data.local.ContentLocalSource;
import app.feed.model.Language;
import app.feed.model.StatusLevel;
import app.network.repository.TagRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;
import app.tag.TagIdsRequest;
import app.tag.TagsResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CardRepository {

  /**
   * Maps a feed name to its cards, each with its position set from the link rank. cacheCards loads
   * any feed missing from the map, while applySubscription replaces a feed's entry outright.
   */
  private Map<String, List<RelevancyTag>> cardsByKey = new ConcurrentHashMap<String, List<RelevancyTag>>();
  private final ContentLocalSource store;
  private final TagRepository network;
  final AppPreferences prefs;
  final RxBus eventBus;

  public CardRepository(ContentLocalSource store, TagRepository network, AppPreferences prefs, RxBus eventBus) {
    this.store = store;
    this.network = network;
    this.prefs = prefs;
    this.eventBus = eventBus;
  }

  public Completable syncCards() {
    // The language is read once, so the fetch, the deletions and the saved offset all use the same
    // one.
    final Language lang = prefs.getDefaultLanguage();
    String offset = prefs.getTagOffset(lang);
    // The offset advances to maxEditId once saveActions completes, so tags that fail to save are
    // fetched again. When no tag list comes back, the offset stays put and nothing is saved.
    return network.getTagsIncremented(lang, offset, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).flatMapCompletable(response -> {
      if (response.getRemoveList() != null && !response.getRemoveList().isEmpty()) {
        // Deletion is started on its own and its errors are dropped. It is not part of the
        // returned Completable and may finish after it.
        store.deleteEntries(response.getRemoveList(), lang).onErrorComplete().subscribe();
      }
      if (response.getRelevancyTags() != null) {
        return saveActions(response.getRelevancyTags()).doOnComplete((io.reactivex.functions.Action) () -> {
          prefs.setTagOffset(response.getMaxEditId(), lang);
          if (response.getReloadRequired()) {
            UserDataRepository.SyncState state = new UserDataRepository.SyncState();
            eventBus.post(state);
          }
        });
      } else {
        return Completable.complete();
      }
    });
  }

  public RelevancyTag pickCard(String feedName) {
    List<RelevancyTag> cards = cardsByKey.get(feedName);
    RelevancyTag card = null;
    // Sorts the cached list in place with the tag comparator and returns the first entry. Returns
    // null when the feed has no entry or an empty one.
    if (!com.segment.analytics.internal.Utils.isNullOrEmpty(cards)) {
      Collections.sort(cards, new RelevancyTag.RelevancyTagComparator());
      card = cards.get(0);
    }
    return card;
  }

  public Observable<List<ItemTag>> loadCards(List<String> links) {
    return store.loadSnapshots(links).toObservable();
  }

  public Completable cacheCards(final List<String> feedNames) {
    return Single.fromCallable(() -> {
      // Only feed names with no map entry are loaded, so when all are cached nothing is read from
      // the store.
      List<String> missing = new ArrayList<String>();
      for (String name : feedNames) {
        if (!cardsByKey.containsKey(name)) {
          missing.add(name);
        }
      }
      return missing;
    }).flatMapCompletable(names -> {
      if (names.isEmpty()) {
        return Completable.complete();
      }
      return loadCards(names).flatMapCompletable(links -> {
        if (!com.segment.analytics.internal.Utils.isNullOrEmpty(links)) {
          // Groups links by hash ID, copying each link's rank into its tag's position. For
          // example, links A(f1, rank 0), B(f1, rank 2) and C(f2, rank 1) give f1 → [A at 0, B at
          // 2] and f2 → [C at 1]. Names that return no links get no entry and are requested again
          // next time.
          Map<String, List<RelevancyTag>> agg = new HashMap<String, List<RelevancyTag>>();
          for (ItemTag link : links) {
            List<RelevancyTag> list = agg.get(link.getHashId());
            if (list == null) {
              list = new ArrayList<RelevancyTag>();
            }
            RelevancyTag card = link.getRelevancyTag();
            card.setPosition(link.getRank());
            list.add(card);
            agg.put(link.getHashId(), list);
          }
          cardsByKey.putAll(agg);
          eventBus.post(new CardOrder());
        }
        return Completable.complete();
      });
    });
  }

  public Completable saveActions(List<app.tag.RelevancyTag> tags) {
    return store.saveArticles(tags);
  }

  public void updateCards(List<RelevancyTag> cards) {
    List<Long> ids = new ArrayList<Long>();
    for (RelevancyTag card : cards) {
      ids.add(card.getId());
    }
    // Chooses which cards to write: those with no local copy, and those whose local copy is
    // visible and has the same status. Each chosen card is hidden before insertion, and the rest
    // are not written. The work runs fire-and-forget and nothing is returned to the caller.
    store.loadEntriesByIds(ids).map(existing -> {
      Map<Long, RelevancyTag> map = new HashMap<Long, RelevancyTag>();
      for (RelevancyTag card : existing) {
        map.put(card.getId(), card);
      }
      List<RelevancyTag> toUpdate = new ArrayList<RelevancyTag>();
      for (RelevancyTag card : cards) {
        RelevancyTag local = map.get(card.getId());
        if (local == null) {
          toUpdate.add(card);
          card.setVisible(false);
        } else if (ObjectUtils.defaultIfNull(local.getVisible(), false) && local.getStatus().equals(card.getStatus())) {
          toUpdate.add(card);
          card.setVisible(false);
        }
      }
      return toUpdate;
    }).flatMapCompletable(store::insertEntries).subscribe();
  }

  public Completable saveLinks(List<ItemTag> links) {
    return store.insertSnapshots(links);
  }

  public Observable<List<RelevancyTag>> loadCardsFor(String ticker) {
    return store.loadEntries(ticker).toObservable();
  }

  public Observable<RelevancyTag> loadCard(String cardId) {
    // Card lookups here use the default language's display name, not its code.
    String lang = prefs.getDefaultLanguage().getDisplayName();
    return store.observeEntry(cardId, lang).toObservable();
  }

  public Observable<List<RelevancyTag>> loadCardList(Language lang) {
    return store.loadEntriesByQuery(lang).toObservable();
  }

  public Observable<TagsResponse> fetchCards(List<String> ids) {
    Language lang = prefs.getDefaultLanguage();
    TagIdsRequest request = new TagIdsRequest(ids);
    return network.searchTag(lang, request);
  }

  public List<ItemTag> loadLinks(String feedName) {
    return store.loadSnapshotsByName(feedName);
  }

  public RelevancyTag findCardByKey(String id, String displayName) {
    return store.findEntry(id, displayName);
  }

  public Completable applySubscription(Feed feed) {
    if (feed == null) {
      return Completable.complete();
    }
    String tags = feed.getRelevancyTags();
    String[] split = tags.split(",");
    List<ItemTag> newLinks = new ArrayList<ItemTag>();
    List<ItemTag> existing = loadLinks(feed.getName());
    List<RelevancyTag> cards = new ArrayList<RelevancyTag>();
    // Walks the comma-separated tag IDs in order, so each card's rank and position equal its
    // index; for example, "7,3" gives card 7 rank 0 and card 3 rank 1. IDs with no existing link
    // for this feed are skipped.
    for (int index = 0; index < split.length; index++) {
      String id = split[index];
      Language lang = Language.fromCode(feed.getTenant());
      RelevancyTag card = findCardByKey(id, lang.getDisplayName());
      ItemTag placeholder = findLink(feed.getName(), card.getId());
      if (placeholder != null) {
        // Each link kept here is taken out of existing, so whatever remains there afterwards is
        // deleted by the merge below.
        existing.remove(placeholder);
        placeholder.setRelevancyTag(card);
        placeholder.setHashId(feed.getName());
        placeholder.setRank(index);
        card.setPosition(index);
        newLinks.add(placeholder);
        cards.add(card);
      }
    }
    // The map entry is replaced and CardOrder is posted before the returned save and delete run.
    cardsByKey.put(feed.getName(), cards);
    eventBus.post(new CardOrder());
    return Completable.mergeArray(saveLinks(newLinks), deleteLinks(existing));
  }

  public Observable<List<RelevancyTag>> loadCardsByIds(List<String> tickers, Language lang) {
    return store.loadEntriesFiltered(tickers, lang).toObservable();
  }

  public Observable<Boolean> isFirstCardSafe(List<String> ids, String languageName) {
    // Answers false only when the first card after sorting has the RED status label. An empty
    // result answers true.
    return loadCardsByIds(ids, Language.fromDisplayName(languageName)).flatMap(cards -> {
      if (!cards.isEmpty()) {
        Collections.sort(cards, new RelevancyTag.RelevancyTagComparator());
        RelevancyTag top = cards.get(0);
        StatusLevel level = StatusLevel.fromLabel(top.getStatus());
        if (level == StatusLevel.RED) {
          return Observable.just(Boolean.FALSE);
        }
      }
      return Observable.just(Boolean.TRUE);
    });
  }

  public Completable saveStatus(Long cardId, StatusLevel level) {
    return store.updateEntryState(cardId, level);
  }

  public ItemTag findLink(String feedName, Long cardId) {
    return store.findSnapshot(feedName, cardId);
  }

  public Observable<List<RelevancyTag>> loadAllCards(Language lang) {
    return store.loadEntriesByFilter(lang).toObservable();
  }

  public Completable deleteLinks(List<ItemTag> links) {
    return store.deleteSnapshots(links);
  }

  public Observable<List<RelevancyTagOption>> loadHistory(final RelevancyTag card) {
    return store.loadLinks(card).toObservable();
  }

  public Observable<List<RelevancyTag>> loadByIds(int limit, List<Long> ids) {
    return store.loadEntriesPaged(limit, ids).toObservable();
  }

  /**
   * Bus event saying a feed's card order changed. The code here posts it with no status or
   * timestamp.
   */
  public static class CardOrder {

    StatusLevel status;
    Long timestamp;

    public CardOrder() {
    }

    public CardOrder(StatusLevel status, Long timestamp) {
      this.status = status;
      this.timestamp = timestamp;
    }
  }
}
