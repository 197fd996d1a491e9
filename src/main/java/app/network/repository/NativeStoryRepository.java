/*
 * Fetches the full native story Publication for a post id by delegating directly to
 * NativeStoryApiService and returns its Observable without transformation.
 */
package app.network.repository;

import app.model.widget.Publication;
import com.jalritor.app.network.apis.NativeStoryApiService;

import io.reactivex.Observable;

public class NativeStoryRepository {

    private final NativeStoryApiService nativeStoryApiService;

    public NativeStoryRepository(NativeStoryApiService nativeStoryApiService) {
        this.nativeStoryApiService = nativeStoryApiService;
    }

    public Observable<Publication> getNativeFullStory(String postId) {
        return this.nativeStoryApiService.getNativeFullStory(postId);
    }
}
