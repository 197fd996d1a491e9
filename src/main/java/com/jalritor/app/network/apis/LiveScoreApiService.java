/*
 * Retrofit call fetching a match's live score; the leading slash resolves the path from the host
 * root.
 */
package com.jalritor.app.network.apis;

import app.model.livescore.LiveScore;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LiveScoreApiService {
    @GET("/cricket/cwc/score/{match_id}")
    Observable<LiveScore> getLiveScoreData(@Path("match_id") String liveMatchID);
}
