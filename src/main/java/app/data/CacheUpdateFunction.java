/*
 * Rx mapping step that casts each item to Feed, passes it with the held map to
 * ArticleRepository.updateOrder, and re-emits the same Feed.
 */
package app.data;

import com.jalritor.app.database.dao.Feed;

import io.reactivex.functions.Function;

import java.util.Map;

public final class CacheUpdateFunction implements Function {

    private final Map cache;

    public CacheUpdateFunction(Map cache) {
        this.cache = cache;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        Feed feed = (Feed) object;
        ArticleRepository.updateOrder(cache, feed);
        return feed;
    }
}
