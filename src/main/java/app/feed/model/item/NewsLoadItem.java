/*
 * Feed entry of type NEWS_LOAD carrying the NewsSummary it was built from and a loading flag that
 * starts false; FeedSelection.setNewsLoad creates one for each summary it is given.
 */
package app.feed.model.item;

import app.model.feed.NewsSummary;

public class NewsLoadItem extends FeedItem {
    private final NewsSummary request;
    private boolean loading = false;

    public NewsLoadItem(NewsSummary request) {
        super(ItemType.NEWS_LOAD);
        this.request = request;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public NewsSummary getRequest() {
        return request;
    }

    public boolean isLoading() {
        return loading;
    }
}
