/*
 * Sends poll interactions to NewsApiService. submitPollAnswer posts a PollAnswer for a poll id and
 * yields a PollItem, and getPollResults posts a PollRequest for an id and yields a
 * PollListResponse. Neither result is transformed.
 */
package app.network.repository;

import app.poll.PollAnswer;
import app.poll.PollItem;
import app.poll.PollListResponse;
import app.poll.PollRequest;
import com.jalritor.app.network.apis.NewsApiService;

import io.reactivex.Observable;

public class PollRepository {

    private final NewsApiService newsApiService;

    public PollRepository(NewsApiService newsApiService) {
        this.newsApiService = newsApiService;
    }


    public Observable<PollItem> submitPollAnswer(String id, PollAnswer pollAnswer) {
        return this.newsApiService.pollAnswer(id, pollAnswer);
    }


    public Observable<PollListResponse> getPollResults(String id, PollRequest pollRequest) {
        return this.newsApiService.pollResults(id, pollRequest);
    }
}
