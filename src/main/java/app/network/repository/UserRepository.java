/*
 * Groups account, sync, opinion, follow and location calls on UserApiService behind one class.
 * Each method forwards to the matching API call and returns its Observable or Completable
 * unchanged. Methods that take a Language pass language.getCode() rather than the object, while
 * request payloads go through as given.
 */
package app.network.repository;

import app.api.model.AuthToken;
import app.api.model.HashIdsRequest;
import app.api.model.NewsDetailsResponse;
import app.api.model.PremiumUser;
import app.api.model.SyncPayload;
import app.api.model.TagsRequest;
import app.api.model.UserDetails;
import app.api.model.UserProfile;
import app.api.model.DistrictRequest;
import app.api.opinion.FollowRequest;
import app.api.opinion.VideoOpinionResponse;
import app.feed.model.Language;
import app.model.district.District;
import app.model.geo.GeoAddress;
import com.jalritor.app.network.apis.UserApiService;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class UserRepository {

    private final UserApiService userApiService;

    public UserRepository(UserApiService userApiService) {
        this.userApiService = userApiService;
    }


    /**
     * Registering a device from a UserProfile yields an AuthToken, whereas registerUserLocation
     * below takes no arguments and yields a GeoAddress.
     */
    public Observable<AuthToken> registerDevice(UserProfile req) {
        return this.userApiService.registerDevice(req);
    }

    public Observable<GeoAddress> registerUserLocation() {
        return this.userApiService.registerUserLocation();
    }

    public Observable<PremiumUser> login(UserDetails userDetails) {
        return this.userApiService.login(userDetails);
    }


    /**
     * Returns a Completable, as do the sync, delete-opinion and follow calls, so callers get only
     * completion or an error, with no body.
     */
    public Completable logout() {
        return this.userApiService.logout();
    }


    public Completable syncMeta(Language language, SyncPayload payload) {
        return this.userApiService.syncMeta(language.getCode(), payload);
    }


    public Completable syncTags(Language language, TagsRequest payload) {
        return this.userApiService.syncTags(language.getCode(), payload);
    }

    public Observable<NewsDetailsResponse> fetchMeta(Language language, HashIdsRequest req) {
        return this.userApiService.fetchMeta(language.getCode(), req);
    }

    /**
     * Paged by a page index and page size, both passed through as given.
     */
    public Observable<VideoOpinionResponse> getMyOpinions(Language language, int page, int pageSize) {
        return this.userApiService.getMyOpinions(language.getCode(), page, pageSize);
    }

    public Completable deleteMyOpinion(Language language, String id) {
        return this.userApiService.deleteMyOpinion(language.getCode(), id);
    }


    public Completable followUser(FollowRequest req) {
        return this.userApiService.followUser(req);
    }


    /**
     * Separate from registerUserLocation: this sends a DistrictRequest and yields a District.
     */
    public Observable<District> registerLocation(DistrictRequest request) {
        return this.userApiService.registerLocation(request);
    }
}
