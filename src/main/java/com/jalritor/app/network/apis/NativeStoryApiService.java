/*
 * Retrofit call that fetches a publication from a full URL the caller supplies in place of the
 * base URL.
 */
package com.jalritor.app.network.apis;

import app.model.widget.Publication;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface NativeStoryApiService {
    @GET
    Observable<Publication> getNativeFullStory(@Url String nativeStoryUrl);
}
