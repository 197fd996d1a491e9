/*
 * Gathers feed, search and topic data by combining network calls on api with a session store, a
 * file store and two helpers that sync and convert news items, all as RxJava streams. News
 * searches pass each response through buildNewsItems (sync, fetch, store, build feed) and wrap the
 * result in a FeedResult carrying page counters and suggested tags. The topic, header and
 * combined-feed loaders emit stored rows first, then fetch, save and emit again. Flags in settings
 * record, per language and country, whether trending or header topics have loaded, and
 * loadStoredItems reads one of them.
 */
package app.data;

import com.jalritor.app.database.dao.Article2;
import com.jalritor.app.database.dao.HeaderTopic;
import com.jalritor.app.database.dao.LiveCard;
import com.jalritor.app.database.dao.Mapping;

import app.data.local.FileRepository;
import app.data.local.SessionLocalSource;
import app.network.repository.SearchRepository;
import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;
import app.feed.model.TopicCategory;
import app.feed.model.item.FeedContent;
import app.model.district.DistrictList;
import app.model.district.NearbyQuery;
import app.model.district.UserPreferences;
import app.model.feed.FeedItem;
import app.api.model.NewsItem;
import app.suggestion.CardDetailsResponse;
import app.suggestion.HeaderTopicsResponse;
import app.suggestion.SuggestedEntitiesResponse;
import app.suggestion.SuggestedTag;
import app.suggestion.SuggestionResponse;
import app.suggestion.TrendingTagsResponse;
import app.prefs.AppPreferences;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class FeedRepository {

    private final SearchRepository api;
    private final SessionLocalSource localStore;
    private final FileRepository relatedSource;
    private final ItemRepository converter;
    private final AppPreferences settings;
    private final FeedLoader mapper;

    public FeedRepository(SearchRepository api,
                          SessionLocalSource localStore,
                          FeedLoader mapper,
                          FileRepository relatedSource,
                          AppPreferences settings,
                          ItemRepository converter) {
        this.api = api;
        this.localStore = localStore;
        this.mapper = mapper;
        this.relatedSource = relatedSource;
        this.settings = settings;
        this.converter = converter;
    }

    /**
     * Unlike the news methods, region and language come from the saved defaults in settings rather
     * than from arguments; regionCode, page and tag pass unchanged to searchTopics.
     */
    public Observable<SuggestionResponse> fetchTopicPage(String regionCode, int page, String tag) {
        String region = settings.getDefaultRegion().getCode();
        String language = settings.getDefaultLanguage().getCode();
        return api.searchTopics(region, language, regionCode, page, tag);
    }

    public static class EmptyState {
    }

    /**
     * Page-level result of a news search. Callers fill count with the response's page number,
     * offset with its total page count and cursor with its total tag page count. The fields are
     * package-private so fetchNewsPages can update them in place while merging pages.
     */
    public static class FeedResult {
        int count = 0;
        int offset = 0;
        int cursor = 0;
        List<FeedContent> items = new ArrayList<>();
        List<SuggestedTag> extras = new ArrayList<>();

        public FeedResult(int count, int offset, int cursor, List<FeedContent> filteredItems, List<SuggestedTag> extras) {
            this.count = count;
            this.offset = offset;
            this.cursor = cursor;
            this.items = filteredItems;
            this.extras = extras;
        }

        public List<FeedContent> getItems() {
            return items;
        }

        public int getCount() {
            return count;
        }

        public List<SuggestedTag> getExtras() {
            return extras;
        }

        public int getOffset() {
            return offset;
        }

        public int getCursor() {
            return cursor;
        }

        /**
         * Zeroed counters and fresh empty lists; fetchNewsPages creates one if its accumulator is
         * null.
         */
        public FeedResult() {
        }
    }

    public Observable<SuggestedEntitiesResponse> fetchTopicDetail(String regionCode) {
        String region = settings.getDefaultRegion().getCode();
        String language = settings.getDefaultLanguage().getCode();
        return api.autoSuggest(region, language, regionCode);
    }

    /**
     * Runs the combined news-and-topics search, then waits for buildNewsItems to emit the
     * converted items before building the FeedResult; offset here takes totalNewsPage where the
     * other search methods use totalPage.
     */
    public Observable<FeedResult> fetchNews(String tag, String includeParagraphs, Language region, CountryCode suggestion) {
        return api.searchNewsAndTopics(suggestion.getCode(), region.getCode(), tag, includeParagraphs).flatMap(it ->
                buildNewsItems(region, suggestion, it).map(feedContents ->
                        new FeedResult(
                                it.pageNum,
                                it.totalNewsPage,
                                it.totalTagPage,
                                feedContents,
                                it.getSortedSuggestedTags())
                )
        );
    }

    /**
     * The three steps run strictly in order because andThen waits for each Completable to finish.
     * mapper syncs the raw suggested news, converter.fetchItems receives the NewsItem wrappers,
     * and convertAllNews stores the items and builds the feed list that this method emits. A
     * failure in an earlier step ends the stream before later steps start.
     */
    private Observable<List<FeedContent>> buildNewsItems(Language region, CountryCode suggestion, SuggestionResponse it) {
        List<NewsItem> suggestedItems = new ArrayList<>();

        // The null check guards only the wrapping loop; the same list, null or not, is still
        // passed to syncFeedItems and convertAllNews.
        if (it.getSuggestedNews() != null) {
            for (FeedItem feedItem : it.getSuggestedNews()) {
                suggestedItems.add(new NewsItem(feedItem));
            }
        }

        return mapper
                .syncFeedItems(it.getSuggestedNews(), region, suggestion, true)
                .andThen(converter.fetchItems(suggestedItems))
                .andThen(convertAllNews(it.getSuggestedNews(), region, suggestion));
    }

    public Observable<FeedResult> fetchNewsPages(String tag, int count, String includeParagraphs, Language region, CountryCode suggestion) {
        // Fetches pages 1 to count one after another, since concatMap starts page n+1 only after
        // page n completes, and folds them into one result. For count = 3, items are pages 1, 2
        // and 3 appended in that order, while count, offset and cursor end up as page 3's values.
        // The first page's FeedResult becomes the accumulator, so only its extras are kept. With
        // count = 0 the range is empty and nothing is emitted.
        return Observable.range(1, count).concatMap((Function<Integer, ObservableSource<FeedResult>>) it ->
                fetchNewsPage(tag, it, includeParagraphs, region, suggestion)
        ).reduce((feedResult, feedResult2) -> {
            if (feedResult == null) {
                feedResult = new FeedResult();
            }
            feedResult.items.addAll(feedResult2.items);
            feedResult.count = feedResult2.count;
            feedResult.offset = feedResult2.offset;
            feedResult.cursor = feedResult2.cursor;
            return feedResult;
        }).toObservable();
    }

    /**
     * Stores the query with the current time in milliseconds; loadSearchHistory reads these
     * entries back.
     */
    public Completable saveSearchQuery(String query) {
        return localStore.saveSession(new Mapping(null, query, System.currentTimeMillis()));
    }

    public Observable<FeedResult> fetchNewsPage(String tag, int page, String includeParagraphs, Language region, CountryCode suggestion) {
        return api.searchNews(suggestion.getCode(), region.getCode(), tag, page, includeParagraphs).flatMap(it ->
                buildNewsItems(region, suggestion, it).map(feedContents ->
                        new FeedResult(it.pageNum,
                                it.totalPage,
                                it.totalTagPage,
                                feedContents,
                                it.getSortedSuggestedTags()))
        );
    }

    /**
     * Reduces each stored Mapping to its label, in the order loadSessions returns them.
     */
    public Observable<List<String>> loadSearchHistory() {
        return localStore.loadSessions().map(mappings -> {
            List<String> queries = new ArrayList<>();

            for (Mapping mapping : mappings) {
                queries.add(mapping.getLabel());
            }

            return queries;
        }).toObservable();
    }

    /**
     * Emits up to three lists in sequence: the current store contents, the store re-read after
     * trending topics are fetched and saved, and the store re-read after user preferences are
     * fetched and saved. concat subscribes each source only after the previous one completes, so
     * the preference request starts after the trending step finishes. Empty lists are dropped.
     */
    public Observable<List<Article2>> loadCombinedFeed(Language language, CountryCode suggestion) {
        return Observable.concat(
                loadStoredItems(language, suggestion),
                loadTrendingTopics(language, suggestion),
                loadUserPreferredItems(language, suggestion)).filter((Predicate<List<Article2>>) it -> !it.isEmpty());
    }

    /**
     * A failed request is replaced by a default-constructed response, so the chain still reaches
     * the save and the re-read; save errors are likewise absorbed by onErrorComplete.
     */
    private Observable<List<Article2>> loadTrendingTopics(Language language, CountryCode suggestion) {
        return api.getTrendingTopics(suggestion.getCode(), language.getCode())
                .onErrorReturnItem(new TrendingTagsResponse())
                .map(it -> {
                    List<Article2> newsSessions = it.toEntities(language, suggestion);
                    // Setting this flag stops loadStoredItems from substituting the built-in
                    // categories afterwards. The default response from a failed request also
                    // passes through this map, so the flag is set in that case as well.
                    settings.setTrendingTopicsLoadedOnce(true, language, suggestion);
                    return newsSessions;
                }).flatMap(newsSessions ->
                        localStore.saveSessions(newsSessions, language, suggestion, "TRENDING_TOPIC").onErrorComplete()
                                .andThen(loadStoredItems(language, suggestion))
                );
    }

    /**
     * Stored records are emitted first, then the network result from loadTopics. That request has
     * no error fallback, so its error reaches the subscriber after the stored list.
     */
    public Observable<List<LiveCard>> loadAllTopics(Language language) {
        return Observable.concat(localStore.loadRecords(language).toObservable(), loadTopics(language));
    }

    private Observable<List<Article2>> loadStoredItems(Language language, CountryCode suggestion) {
        // Read errors become an empty list, which then goes through the category check below.
        return localStore.loadChats(language, suggestion)
                .onErrorReturnItem(new ArrayList<>())
                .map(newsSessions -> {
                    // While nothing is stored and trending topics have never loaded for this
                    // language and country, the static list from TopicCategory takes the place of
                    // the empty result.
                    if (newsSessions.isEmpty() && !settings.hasTrendingTopicsLoadedOnce(language, suggestion))
                        return TopicCategory.getCategoriesFor(language);
                    return newsSessions;
                }).toObservable();
    }


    /**
     * Same fetch, save and re-read shape as loadTrendingTopics, but saved under the
     * USER_PREFERENCE tag and without setting any loaded flag.
     */
    private Observable<List<Article2>> loadUserPreferredItems(Language language, CountryCode suggestion) {
        return api.getUserPreferences(language.getCode())
                .onErrorReturnItem(new UserPreferences())
                .map(it -> it.toEntities(language, suggestion))
                .flatMap(newsSessions ->
                        localStore.saveSessions(newsSessions, language, suggestion, "USER_PREFERENCE")
                                .onErrorComplete().andThen(loadStoredItems(language, suggestion))
                );
    }

    /**
     * Saves the fetched cards and then emits the fetched list itself rather than re-reading the
     * store; only the save's error is absorbed.
     */
    private Observable<List<LiveCard>> loadTopics(Language language) {
        return api.getLiveCards(language.getCode())
                .map(CardDetailsResponse::toEntities)
                .flatMap(localTopics -> localStore.saveRecords(localTopics, language)
                        .onErrorComplete()
                        .andThen(Observable.just(localTopics))
                );
    }

    /**
     * Cache first, then network. The filter drops empty lists, so subscribers see only non-empty
     * header topic lists.
     */
    public Observable<List<HeaderTopic>> loadCachedAndRemoteItems(Language language, CountryCode suggestion) {
        return Observable.concat(loadCachedItems(language, suggestion), loadRemoteItems(language, suggestion)).filter((Predicate<List<HeaderTopic>>) it -> !it.isEmpty());
    }

    private Observable<List<HeaderTopic>> loadCachedItems(Language language, CountryCode suggestion) {
        // Read errors become an empty list, which the filter in loadCachedAndRemoteItems then
        // drops.
        return localStore.loadMessages(language, suggestion)
                .onErrorReturnItem(new ArrayList<>())
                .map(localHeaderTopics -> {
                    if (localHeaderTopics.isEmpty() && !settings.hasHeaderTopicsLoadedOnce(language, suggestion)) {
                        return localHeaderTopics;
                    } else {
                        return localHeaderTopics;
                    }
                }).toObservable();
    }

    private Observable<List<HeaderTopic>> loadRemoteItems(Language language, CountryCode suggestion) {
        // A failed request is replaced by a default response, and any response whose header topic
        // list is empty is filtered out. The loaded flag is therefore set, and the cache written,
        // only when topics actually arrived.
        return api.getHeaderTopics(suggestion.getCode(), language.getCode())
                .onErrorReturnItem(new HeaderTopicsResponse())
                .filter((Predicate<HeaderTopicsResponse>) it -> !it.getHeaderTopics().isEmpty())
                .map(headerTopicsResponse -> {
                    List<HeaderTopic> headerTopics = headerTopicsResponse.toCardEntities(language, suggestion);
                    settings.setHeaderTopicsLoadedOnce(true, language, suggestion);
                    return headerTopics;
                })
                .flatMap(headerTopics -> localStore.saveMessages(headerTopics, language, suggestion)
                        .onErrorComplete().andThen(Observable.just(headerTopics)));
    }

    public Observable<FeedResult> fetchNewsByQuery(String tag, int page, String categoryId, String includeParagraphs, String sortingOrder,
                                                   Language region, CountryCode suggestion) {


        // Same pipeline as fetchNewsPage but through searchTopicsFiltered, which also receives
        // sortingOrder.
        return api.searchTopicsFiltered(suggestion.getCode(), region.getCode(), tag, page, includeParagraphs, sortingOrder).flatMap(it ->
                buildNewsItems(region, suggestion, it).map(feedContents ->
                        new FeedResult(
                                it.pageNum,
                                it.totalPage,
                                it.totalTagPage,
                                feedContents,
                                it.getSortedSuggestedTags()))
        );
    }

    /**
     * Converts the raw items into entities tagged ALL_NEWS for this language and country, stores
     * them through relatedSource, and builds feed content from the entities the store returns.
     */
    private Observable<List<FeedContent>> convertAllNews(List<FeedItem> suggestedItems, Language region, CountryCode suggestion) {
        return relatedSource.storeFiles(
                FeedItem.toEntities(suggestedItems, FeedType.ALL_NEWS, region, suggestion)
        ).flatMapObservable(entities -> mapper.buildFeed(entities, FeedType.ALL_NEWS));
    }

    /**
     * Only the local store is cleared; the trending and header loaded flags in settings are not
     * reset here.
     */
    public Completable clearCache() {
        return localStore.clearAll();
    }

    public Observable<DistrictList> fetchArticleDetail(Language language, NearbyQuery searchQuery) {
        return api.searchDistrict(language.getCode(), searchQuery);
    }
}
