/*
 * Wraps NewsApiService for feed, article, tracking, invalidation and fallback-ad calls. Every
 * method that returns a NewsFeedResponse (trending, top stories, my feed, all news, unread and the
 * load-more variants) passes the API Observable through the shared FeedFilter, so callers only see
 * supported item types. The two fetches by news id turn the result into a database Feed record
 * with NewsItem::toNewsRecord. The remaining calls are forwarded unchanged.
 */
package app.network.repository;

import app.ads.response.AdResponse;
import app.feed.model.CountryCode;
import app.feed.model.Language;
import app.model.feed.FeedIdsRequest;
import app.model.feed.NewsFeedResponse;
import app.model.feed.NewsItem;
import app.model.feed.NewsPayload;
import app.model.feed.ReadHistoryPagedRequest;
import app.model.feed.ReadReceipt;
import app.model.feed.ReadSyncRequest;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.network.apis.NewsApiService;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.Map;

public class NewsFeedRepository {

    /**
     * A single static Function serves every map call. Because FeedFilter edits each response in
     * place, the object emitted downstream is the same instance the API produced.
     */
    private static final Function<NewsFeedResponse, NewsFeedResponse> feedFilter = FeedFilter.INSTANCE;

    private final NewsApiService newsApiService;

    public NewsFeedRepository(NewsApiService newsApiService) {
        this.newsApiService = newsApiService;
    }


    public Observable<NewsFeedResponse> getMetadataTrending(String language, String country, int pageSize) {
        return this.newsApiService.getMetadataTrending(language, country, pageSize).map(feedFilter);
    }


    public Observable<NewsFeedResponse> getMetadataTopStories(String language, String country, int version) {
        return this.newsApiService.getMetadataTopStories(language, country, version).map(feedFilter);
    }


    public Observable<NewsFeedResponse> getMetadataTopStoriesLoadMore(String language, String country, int pageSize, String cursor) {
        return this.newsApiService.getMetadataTopStoriesLoadMore(language, country, pageSize, cursor).map(feedFilter);
    }

    /**
     * Converts the fetched NewsItem into a Feed record, the same shape that getNews emits.
     */
    public Observable<Feed> getNewsByOldHashId(String newsId) {
        return newsApiService.getNewsByOldHashId(newsId).map(NewsItem::toNewsRecord);
    }

    /**
     * Unlike the lookups by id, this returns the raw NewsItem fetched from the given URL, with no
     * Feed conversion.
     */
    public Observable<NewsItem> getNewsFromCdn(String url) {
        return newsApiService.getNewsFromCdn(url);
    }


    /**
     * The API takes the country code first, then the language code, then the id, which is the
     * reverse of this method's parameter order. For example, getNews(id, lang, country) calls
     * getNews(country.getCode(), lang.getCode(), id).
     */
    public Observable<Feed> getNews(String newsId, Language language, CountryCode country) {
        return this.newsApiService.getNews(country.getCode(), language.getCode(), newsId).map(NewsItem::toNewsRecord);
    }


    public Observable<NewsFeedResponse> getMetadataMyFeed(String language, String country,
                                                   boolean fallbackCountry,
                                                   ReadSyncRequest req) {
        return this.newsApiService.getMetadataMyFeed(language, country, fallbackCountry, req).map(feedFilter);
    }

    /**
     * Yields a NewsPayload rather than a NewsFeedResponse, so FeedFilter is not applied here.
     */
    public Observable<NewsPayload> getNewsByIds(String language, String country, ReadReceipt req) {
        return this.newsApiService.getNewsByIds(language, country, req);
    }

    public Observable<NewsFeedResponse> getMetadataAllNews(String language, String country, int pageSize) {
        return this.newsApiService.getMetadataAllNews(language, country, pageSize).map(feedFilter);
    }

    public Observable<NewsFeedResponse> getMetadataUnread(String language, String country, int pageSize, ReadHistoryPagedRequest readHistory) {
        return this.newsApiService.getMetadataUnread(language, country, pageSize, readHistory).map(feedFilter);
    }


    public Observable<NewsFeedResponse> getMetadataAllNewsLoadMore(String language, String country, int pageSize, String cursor) {
        return this.newsApiService.getMetadataAllNewsLoadMore(language, country, pageSize, cursor).map(feedFilter);
    }


    public Completable hitTracker(Map<String, String> headers, String trackingUrl) {
        return this.newsApiService.hitTracker(headers, trackingUrl);
    }


    public Completable invalidateFeed(String language,
                              String country,
                              FeedIdsRequest req) {
        return this.newsApiService.invalidateFeed(language, country, req);
    }

    public Observable<AdResponse> getFallbackAd(String searchTerms, String adSlot) {
        return this.newsApiService.getFallbackAd(searchTerms, adSlot);
    }
}
