/*
 * Reads tag data through UserApiService, turning each Language argument into its code string
 * before the call. getTagsIncremented sends a region and a boxed Integer version and yields a
 * TagSyncResponse. searchTag sends a TagIdsRequest and yields a TagsResponse.
 */
package app.network.repository;

import app.feed.model.Language;
import app.tag.TagIdsRequest;
import app.tag.TagSyncResponse;
import app.tag.TagsResponse;
import com.jalritor.app.network.apis.UserApiService;

import io.reactivex.Observable;

public class TagRepository {

    private final UserApiService userApiService;

    public TagRepository(UserApiService userApiService) {
        this.userApiService = userApiService;
    }

    public Observable<TagSyncResponse> getTagsIncremented(Language language, String region, Integer version) {
        return this.userApiService.getTagsIncremented(language.getCode(), region, version);
    }

    public Observable<TagsResponse> searchTag(Language language, TagIdsRequest request) {
        return this.userApiService.searchTag(language.getCode(), request);
    }
}
