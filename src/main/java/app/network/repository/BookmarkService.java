/*
 * Returns the user's bookmarks as an RxJava Observable by passing the query string and sync
 * request straight to the injected UserApiService, with no mapping or filtering.
 */
package app.network.repository;

import app.api.model.NewsListResponse;
import app.api.model.SyncRequest;
import com.jalritor.app.network.apis.UserApiService;

import io.reactivex.Observable;

public class BookmarkService {

    private final UserApiService userApiService;

    public BookmarkService(UserApiService userApiService) {
        this.userApiService = userApiService;
    }

    public Observable<NewsListResponse> getMyBookmarks(String query, SyncRequest syncRequest) {
        return this.userApiService.myBookmarks(query, syncRequest);
    }
}
