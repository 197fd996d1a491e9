/*
 * Retrofit calls for the user service: device registration, login and logout, bookmark and
 * metadata sync, tag sync, location registration, follows and video opinions. Tenant-scoped calls
 * name their parameter path, but it fills the {tenant} segment. Calls returning Completable report
 * only success or failure.
 */
package com.jalritor.app.network.apis;

import app.model.district.District;
import app.model.geo.GeoAddress;
import app.api.opinion.FollowRequest;
import app.api.opinion.VideoOpinionResponse;
import app.tag.TagIdsRequest;
import app.tag.TagSyncResponse;
import app.tag.TagsResponse;
import app.api.model.AuthToken;
import app.api.model.DistrictRequest;
import app.api.model.HashIdsRequest;
import app.api.model.NewsDetailsResponse;
import app.api.model.NewsListResponse;
import app.api.model.PremiumUser;
import app.api.model.SyncPayload;
import app.api.model.SyncRequest;
import app.api.model.TagsRequest;
import app.api.model.UserDetails;
import app.api.model.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApiService {
    @POST("v3/registration/register_device")
    Observable<AuthToken> registerDevice(@Body UserProfile userProfile);

    @POST("v3/registration/login")
    Observable<PremiumUser> login(@Body UserDetails userDetails);

    /**
     * Takes no body or parameters, and Retrofit still sends a POST with an empty body.
     */
    @POST("v3/registration/logout")
    Completable logout();

    @POST("{tenant}/v3/sync/fetch_meta")
    Observable<NewsDetailsResponse> fetchMeta(@Path("tenant") String path,
                                              @Body HashIdsRequest syncRequest);

    @POST("{tenant}/v3/bookmark/my_bookmarks")
    Observable<NewsListResponse> myBookmarks(@Path("tenant") String path,
                                             @Body SyncRequest syncRequest);

    @POST("{tenant}/v3/sync/sync_meta")
    Completable syncMeta(@Path("tenant") String path,
                         @Body SyncPayload payload);

    @POST("{tenant}/v3/sync/tags")
    Completable syncTags(@Path("tenant") String path,
                         @Body TagsRequest tagsRequest);

    /**
     * The leading slash resolves against the host root, so any path in the base URL is dropped,
     * unlike the relative paths elsewhere here.
     */
    @POST("/v3/registration/register_location")
    Observable<GeoAddress> registerUserLocation();

    /**
     * Uses the same root-relative form as registerUserLocation, with a DistrictRequest body.
     */
    @POST("/v3/registration/location")
    Observable<District> registerLocation(@Body DistrictRequest districtRequest);

    @POST("{tenant}/v1/tags/search")
    Observable<TagsResponse> searchTag(@Path("tenant") String path,
                                       @Body TagIdsRequest tagIdsRequest);

    @POST("v1/follow_user")
    Completable followUser(@Body FollowRequest followRequest);

    /**
     * page and max_results are primitives and so always appear in the query, for example
     * page=2&max_results=10.
     */
    @GET("{tenant}/v1/opinion")
    Observable<VideoOpinionResponse> getMyOpinions(@Path("tenant") String path,
                                                   @Query("page") int pageNumber,
                                                   @Query("max_results") int maxResults);

    /**
     * maxResults is a boxed Integer, so passing null omits max_results entirely; a null offset is
     * likewise dropped.
     */
    @GET("{tenant}/v1/tags")
    Observable<TagSyncResponse> getTagsIncremented(@Path("tenant") String path,
                                        @Query("offset") String offset,
                                        @Query("max_results") Integer maxResults);

    /**
     * Retrofit URL-encodes both segments, and a null videoId makes the call throw before any
     * request is sent.
     */
    @DELETE("{tenant}/v1/opinion/{videoId}")
    Completable deleteMyOpinion(@Path("tenant") String path,
                                @Path("videoId") String videoId);
}
