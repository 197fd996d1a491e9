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

import g.b.b_2;
import g.b.d.h_2;
import g.b.k_2;

import java.util.Map;

public class NewsFeedRepository {

    /**
     * Every method here that returns NewsFeedResponse chains this filter. Single-item calls and
     * getNewsByIds do not use it.
     */
    private static final h_2<NewsFeedResponse, NewsFeedResponse> feedFilter = FeedFilter.INSTANCE;

    private final NewsApiService newsApiService;

    public NewsFeedRepository(NewsApiService newsApiService) {
        this.newsApiService = newsApiService;
    }


    public k_2<NewsFeedResponse> getMetadataTrending(String language, String country, int pageSize) {
        // Filtering runs on the server's reply, so the list can hold fewer items than the server
        // sent.
        return this.newsApiService.getMetadataTrending(language, country, pageSize).e(feedFilter);
    }


    public k_2<NewsFeedResponse> getMetadataTopStories(String language, String country, int version) {
        return this.newsApiService.getMetadataTopStories(language, country, version).e(feedFilter);
    }


    /**
     * Load-more pages are filtered like the first page. The cursor is forwarded unchanged.
     */
    public k_2<NewsFeedResponse> getMetadataTopStoriesLoadMore(String language, String country, int pageSize, String cursor) {
        return this.newsApiService.getMetadataTopStoriesLoadMore(language, country, pageSize, cursor).e(feedFilter);
    }

    /**
     * Converts the fetched item with NewsItem::toNewsRecord, so callers get a Feed, not a
     * NewsItem.
     */
    public k_2<Feed> getNewsByOldHashId(String newsId) {
        return newsApiService.getNewsByOldHashId(newsId).e(NewsItem::toNewsRecord);
    }

    /**
     * Returns the raw NewsItem from the given url, with no conversion to Feed and no filtering.
     */
    public k_2<NewsItem> getNewsFromCdn(String url) {
        return newsApiService.getNewsFromCdn(url);
    }


    /**
     * The API takes country code, then language code, then newsId, which is not the order of this
     * signature. A null language or country throws before any request.
     */
    public k_2<Feed> getNews(String newsId, Language language, CountryCode country) {
        return this.newsApiService.getNews(country.getCode(), language.getCode(), newsId).e(NewsItem::toNewsRecord);
    }


    public k_2<NewsFeedResponse> getMetadataMyFeed(String language, String country,
                                                   boolean fallbackCountry,
                                                   ReadSyncRequest req) {
        return this.newsApiService.getMetadataMyFeed(language, country, fallbackCountry, req).e(feedFilter);
    }

    /**
     * Returns NewsPayload rather than NewsFeedResponse, so FeedFilter does not apply.
     */
    public k_2<NewsPayload> getNewsByIds(String language, String country, ReadReceipt req) {
        return this.newsApiService.getNewsByIds(language, country, req);
    }

    public k_2<NewsFeedResponse> getMetadataAllNews(String language, String country, int pageSize) {
        return this.newsApiService.getMetadataAllNews(language, country, pageSize).e(feedFilter);
    }

    public k_2<NewsFeedResponse> getMetadataUnread(String language, String country, int pageSize, ReadHistoryPagedRequest readHistory) {
        return this.newsApiService.getMetadataUnread(language, country, pageSize, readHistory).e(feedFilter);
    }


    public k_2<NewsFeedResponse> getMetadataAllNewsLoadMore(String language, String country, int pageSize, String cursor) {
        return this.newsApiService.getMetadataAllNewsLoadMore(language, country, pageSize, cursor).e(feedFilter);
    }


    /**
     * The headers map and tracking url are passed through unchanged.
     */
    public b_2 hitTracker(Map<String, String> headers, String trackingUrl) {
        return this.newsApiService.hitTracker(headers, trackingUrl);
    }


    public b_2 invalidateFeed(String language,
                              String country,
                              FeedIdsRequest req) {
        return this.newsApiService.invalidateFeed(language, country, req);
    }

    public k_2<AdResponse> getFallbackAd(String searchTerms, String adSlot) {
        return this.newsApiService.getFallbackAd(searchTerms, adSlot);
    }
}
