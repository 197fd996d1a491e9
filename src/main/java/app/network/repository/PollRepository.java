package app.network.repository;

import app.poll.PollAnswer;
import app.poll.PollItem;
import app.poll.PollListResponse;
import app.poll.PollRequest;
import com.jalritor.app.network.apis.NewsApiService;

import g.b.k_2;

public class PollRepository {

    private final NewsApiService newsApiService;

    public PollRepository(NewsApiService newsApiService) {
        this.newsApiService = newsApiService;
    }


    /**
     * These names differ from the service's: submitPollAnswer calls pollAnswer, and getPollResults
     * calls pollResults. Arguments are passed unchanged.
     */
    public k_2<PollItem> submitPollAnswer(String id, PollAnswer pollAnswer) {
        return this.newsApiService.pollAnswer(id, pollAnswer);
    }


    public k_2<PollListResponse> getPollResults(String id, PollRequest pollRequest) {
        return this.newsApiService.pollResults(id, pollRequest);
    }
}
