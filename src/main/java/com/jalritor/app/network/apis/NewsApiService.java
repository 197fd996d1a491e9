/*
 * Retrofit interface for the news service, covering remote config, fallback ads, feed pages,
 * single articles, read sync, tracker hits, polls and bucketing. Most paths begin with a {tenant}
 * segment filled from a String argument, and many calls send the region as the X-REGION-ID header,
 * which Retrofit omits when the value is null. Calls returning Completable report only success or
 * failure, with no body. The main feed and top stories each pair a top_refresh call that starts
 * the list with a load_more call that continues it from a caller-supplied news_offset.
 */
package com.jalritor.app.network.apis;

import app.ads.response.AdResponse;
import app.ads.targeting.BucketInfo;
import app.ads.targeting.DeviceInfo;
import app.ads.slots.RemoteConfig;
import app.model.feed.FeedIdsRequest;
import app.model.feed.NewsFeedResponse;
import app.model.feed.NewsItem;
import app.model.feed.NewsPayload;
import app.model.feed.ReadHistoryPagedRequest;
import app.model.feed.ReadHistoryRequest;
import app.model.feed.ReadReceipt;
import app.model.feed.ReadSyncRequest;
import app.poll.PollAnswer;
import app.poll.PollItem;
import app.poll.PollListResponse;
import app.poll.PollRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NewsApiService {

    @GET("v1/config/android_config")
    Observable<RemoteConfig> getConfig();

    /**
     * The ad unit is sent as the ad_unit query parameter, and Retrofit drops it from the URL if it
     * is null.
     */
    @GET("{tenant}/v1/ad_fallback")
    Observable<AdResponse> getFallbackAd(@Path("tenant") String tenant,
                                         @Query("ad_unit") String adUnit);

    /**
     * The requested count goes out as max_limit, so passing 20 produces max_limit=20 in the query
     * string.
     */
    @GET("{tenant}/v4/news/top_refresh")
    Observable<NewsFeedResponse> getMetadataAllNews(@Header("X-REGION-ID") String regionId,
                                      @Path("tenant") String tenant,
                                      @Query("max_limit") int countArticle);
    /**
     * Sends the same header, tenant and limit as top_refresh, plus news_offset passed through
     * unchanged as a string.
     */
    @GET("{tenant}/v4/news/load_more")
    Observable<NewsFeedResponse> getMetadataAllNewsLoadMore(@Header("X-REGION-ID") String regionId,
                                                            @Path("tenant") String tenant,
                                                            @Query("max_limit") int countArticle,
                                                            @Query("news_offset") String newsOffset);

    @GET("{tenant}/v4/news/trending")
    Observable<NewsFeedResponse> getMetadataTrending(@Header("X-REGION-ID") String regionId,
                                                     @Path("tenant") String tenant,
                                                     @Query("max_limit") int countArticle);
    @GET("{tenant}/v4/news/top_stories/top_refresh")
    Observable<NewsFeedResponse> getMetadataTopStories(@Header("X-REGION-ID") String regionId,
                                                       @Path("tenant") String tenant,
                                                       @Query("max_limit") int countArticle);
    @GET("{tenant}/v4/news/top_stories/load_more")
    Observable<NewsFeedResponse> getMetadataTopStoriesLoadMore(@Header("X-REGION-ID") String regionId,
                                                               @Path("tenant") String tenant,
                                                               @Query("max_limit") int countArticle,
                                                               @Query("news_offset") String newsOffset);
    /**
     * POST lets the paged read history travel as the body while max_limit stays in the query
     * string.
     */
    @POST("{tenant}/v4/news/unread/top_refresh")
    Observable<NewsFeedResponse> getMetadataUnread(@Header("X-REGION-ID") String regionId,
                                                   @Path("tenant") String tenant,
                                                   @Query("max_limit") int countArticle,
                                                   @Body ReadHistoryPagedRequest readSyncRequest);

    /**
     * first_login is a boolean query value written as true or false, sent alongside the read-sync
     * body.
     */
    @POST("{tenant}/v4/inbox")
    Observable<NewsFeedResponse> getMetadataMyFeed(@Header("X-REGION-ID") String regionId,
                                               @Path("tenant") String tenant,
                                               @Query("first_login") boolean firstLogin,
                                               @Body ReadSyncRequest readSyncRequest);
    /**
     * Two path segments are filled here, and Retrofit URL-encodes each value, so a slash inside
     * newsId would not add a path level.
     */
    @GET("{tenant}/v2/news/{news_id}")
    Observable<NewsItem> getNews(@Header("X-REGION-ID") String regionId,
                                 @Path("tenant") String tenant,
                                 @Path("news_id") String newsId);

    /**
     * Unlike getNews, this lookup carries neither a tenant segment nor a region header.
     */
    @GET("v2/news/old_hash_id/{old_hash_id}")
    Observable<NewsItem> getNewsByOldHashId(@Path("old_hash_id") String oldHashId);

    /**
     * Posts the ReadReceipt body and gets back a NewsPayload rather than a single NewsItem.
     */
    @POST("{tenant}/v2/hash_id/search")
    Observable<NewsPayload> getNewsByIds(@Header("X-REGION-ID") String regionId,
                                       @Path("tenant") String tenant,
                                       @Body ReadReceipt readReceipt);

    @GET
    Observable<NewsItem> getNewsFromCdn(@Url String cdnUrl);

    /**
     * Each map entry becomes a request header, and Retrofit rejects null keys or values; only
     * completion or failure is reported.
     */
    @GET
    Completable hitTracker(@HeaderMap Map<String, String> params, @Url String trackerUrl);

    @POST("{tenant}/v2/news/news_read")
    Completable syncNewsRead(@Header("X-REGION-ID") String regionId,
                             @Path("tenant") String tenant,
                             @Body ReadHistoryRequest readInfo);

    @POST("{tenant}/v3/invalidate_feed")
    Completable invalidateFeed(@Header("X-REGION-ID") String regionId,
                               @Path("tenant") String tenant,
                               @Body FeedIdsRequest feedIdsRequest);

    /**
     * The parameter is named path but fills the {tenant} segment; PUT submits the answer and the
     * resulting PollItem is returned.
     */
    @PUT("{tenant}/v2/poll/answer")
    Observable<PollItem> pollAnswer(@Path("tenant") String path,
                                    @Body PollAnswer pollAnswer);

    @POST("{tenant}/v2/poll")
    Observable<PollListResponse> pollResults(@Path("tenant") String path,
                                             @Body PollRequest pollRequest);

    /**
     * Posts device details with no tenant segment or region header and receives bucketing data.
     */
    @POST("v1/config/android_bucketing_config")
    Observable<BucketInfo> getBucketingConfig(@Body DeviceInfo payload);

}
