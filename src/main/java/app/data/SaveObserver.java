/*
 * Receives the single VideoStats result of CachedItemRepository.fetchFromRemote and reports either
 * outcome back to that repository, using the Source and ids captured when the request was made.
 * The source string is used only for the analytics call.
 */
package app.data;

import com.jalritor.app.database.dao.Source;
import com.jalritor.app.database.dao.VideoStats;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

import java.util.Collections;

class SaveObserver implements SingleObserver<VideoStats> {
    final CachedItemRepository repository;
    final Source item;
    final String itemId;
    final String name;
    final String source;

    SaveObserver(CachedItemRepository repository, Source item, String itemId, String name, String source) {
        this.repository = repository;
        this.item = item;
        this.itemId = itemId;
        this.name = name;
        this.source = source;
    }

    /**
     * The Disposable is not kept, so the request cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * mergeRecord runs before the flag is cleared and the refresh is posted, so listeners reacting
     * to the TagHolder read the merged video.
     */
    @Override
    public void onSuccess(VideoStats stats) {
        repository.mergeRecord(item, stats);
        repository.setLoading(itemId, false);
        repository.postRefresh(Collections.singleton(itemId));
        repository.syncScheduler.trackBottomPollAnswered(itemId, name, source);
    }

    /**
     * Both outcomes clear the loading flag; without this, fetchFromRemote would keep skipping this
     * id.
     */
    @Override
    public void onError(Throwable e) {
        repository.setLoading(itemId, false);
        repository.postEvent(itemId);
    }
}
