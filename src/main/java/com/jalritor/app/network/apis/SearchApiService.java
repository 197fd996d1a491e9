/*
 * Retrofit calls for search and discovery: trending topics, auto-suggest, news and topic search,
 * districts, user preferences, header topics and live cards. Every path starts with the {tenant}
 * segment, and most calls also pass X-REGION-ID, which Retrofit leaves off when it is null. The
 * paged searches take an int page that is always sent, and several pass a caller-supplied query_id
 * alongside the query text.
 */
package com.jalritor.app.network.apis;

import app.model.district.DistrictList;
import app.model.district.NearbyQuery;
import app.model.district.UserPreferences;
import app.suggestion.CardDetailsResponse;
import app.suggestion.HeaderTopicsResponse;
import app.suggestion.SuggestedEntitiesResponse;
import app.suggestion.SuggestionResponse;
import app.suggestion.TrendingTagsResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SearchApiService {
    @GET("{tenant}/v3/trending_topics")
    Observable<TrendingTagsResponse> getTrendingTopics(@Header("X-REGION-ID") String regionId,
                                                @Path("tenant") String tenant);

    /**
     * Query text goes in query_str and Retrofit encodes it, so spaces or symbols in user input
     * survive the URL.
     */
    @GET("{tenant}/v3/auto_suggest")
    Observable<SuggestedEntitiesResponse> autoSuggest(@Header("X-REGION-ID") String regionId,
                                                      @Path("tenant") String tenant,
                                                      @Query("query_str") String query);

    /**
     * The path keeps its trailing slash, so unlike the other endpoints the request URL ends in
     * search/.
     */
    @GET("{tenant}/v3/search/")
    Observable<SuggestionResponse> searchNewsAndTopics(@Header("X-REGION-ID") String regionId,
                                                       @Path("tenant") String tenant,
                                                       @Query("query_str") String query,
                                                       @Query("query_id") String queryId);

    /**
     * Overloaded by the six-parameter searchTopics below; Java picks between them by argument
     * count, and this five-parameter form searches by query text.
     */
    @GET("{tenant}/v3/tag_search")
    Observable<SuggestionResponse> searchTopics(@Header("X-REGION-ID") String regionId,
                                                @Path("tenant") String tenant,
                                                @Query("query_str") String query,
                                                @Query("page") int page,
                                                @Query("query_id") String queryId);

    @GET("{tenant}/v3/news_search")
    Observable<SuggestionResponse> searchNews(@Header("X-REGION-ID") String regionId,
                                              @Path("tenant") String tenant,
                                              @Query("query_str") String query,
                                              @Query("page") int page,
                                              @Query("query_id") String queryId);

    /**
     * Typed as Object, so the converter's result reaches the caller without a model class.
     */
    @GET("{tenant}/v3/major_districts")
    Observable<Object> getMajorDistricts(@Path("tenant") String tenant);

    @GET("{tenant}/v3/user_preferences")
    Observable<UserPreferences> getUserPreferences(@Path("tenant") String tenant);

    /**
     * POST lets the NearbyQuery travel as the body; no region header is sent.
     */
    @POST("{tenant}/v3/search_districts")
    Observable<DistrictList> searchDistrict(@Path("tenant") String tenant,
                                            @Body NearbyQuery query);

    @GET("{tenant}/v3/header_topics")
    Observable<HeaderTopicsResponse> getHeaderTopics(@Header("X-REGION-ID") String regionId,
                                                     @Path("tenant") String tenant);

    /**
     * Only the tenant is sent, and this path has no version segment.
     */
    @GET("{tenant}/live/cards")
    Observable<CardDetailsResponse> liveCards(@Path("tenant")String tenant);

    /**
     * Browses by tag rather than text: type, tag_id and page select the results, and a null type
     * or tagID is omitted from the query string.
     */
    @GET("{tenant}/v3/news_tag_search")
    Observable<SuggestionResponse> searchTopics(@Header("X-REGION-ID") String regionId,
                                                @Path("tenant") String tenant,
                                                @Query("type") String type,
                                                @Query("page") int page,
                                                @Query("tag_id") String tagID,
                                                @Query("query_id") String queryId);

}
