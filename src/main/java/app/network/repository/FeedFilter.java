/*
 * Stateless RxJava mapping function, shared through the single INSTANCE, that removes unsupported
 * items from a NewsFeedResponse by building a new news list and writing it back into the same
 * response object.
 */
package app.network.repository;

import app.model.feed.FeedItem;
import app.model.feed.NewsFeedResponse;
import com.jalritor.app.utils.ObjectUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class FeedFilter implements Function<NewsFeedResponse, NewsFeedResponse> {

    public static final FeedFilter INSTANCE = new FeedFilter();

    private FeedFilter() {
    }

    // Keeps only the feed items whose type is supported.
    @Override
    public NewsFeedResponse apply(NewsFeedResponse response) throws Exception {

        // A null response, or a list that ObjectUtils.isEmpty reports as empty, passes through as
        // is and no new list is built.
        if (response == null || ObjectUtils.isEmpty(response.getNewsList())) {
            return response;
        }

        List<FeedItem> newsItemList = new ArrayList<>();
        for (FeedItem feedItem : response.getNewsList()) {
            if (FeedItem.isSupportedType(feedItem)) {
                newsItemList.add(feedItem);
            }
        }

        // The response is changed in place. For example, three items with one unsupported type
        // leave two items in the same object that is returned.
        response.setNewsList(newsItemList);
        return response;
    }
}
