/*
 * Sends a user's read history to NewsApiService for a region and language and returns the API
 * Completable, so callers learn only whether the sync finished or failed.
 */
package app.network.repository;

import app.model.feed.ReadHistoryRequest;
import com.jalritor.app.network.apis.NewsApiService;

import io.reactivex.Completable;

public class NewsReadRepository {

    private final NewsApiService newsApiService;

    public NewsReadRepository(NewsApiService newsApiService) {
        this.newsApiService = newsApiService;
    }

    public Completable syncNewsRead(String region, String language, ReadHistoryRequest readHistoryRequest) {
        return newsApiService.syncNewsRead(region, language, readHistoryRequest);
    }


}
