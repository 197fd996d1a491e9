/*
 * Feed entry of type NEWS wrapping a fixed ArticleInfo plus a NewsContent attached later through
 * setContent. getPreviewData returns the content's source, or null while no content has been set.
 */
package app.feed.model.item;

import android.text.TextUtils;
import app.feed.card.NativeAdPayload;
import app.feed.model.ArticleInfo;
import app.feed.model.NewsContent;

public class NewsItem extends FeedItem {
    private final ArticleInfo feed;

    private NewsContent content;

    public NewsItem(ArticleInfo feed) {
        super(ItemType.NEWS);
        this.feed = feed;
    }

    public void setContent(NewsContent content) {
        this.content = content;
    }

    public NewsContent getContent() {
        return content;
    }

    public ArticleInfo getFeed() {
        return feed;
    }

    public NativeAdPayload getPreviewData() {
        NewsContent item = getContent();
        if (item != null) {
            return item.getSource();
        }
        return null;
    }

    public boolean isLiveScore() {
        // Exact, case-sensitive match of the description against the literal "LIVE_SCORE".
        return feed.getDescription().equals("LIVE_SCORE");
    }

    public boolean hasLink() {
        // True only when the entity's source URL is neither null nor empty.
        return !TextUtils.isEmpty(feed.entity.getSourceUrl());
    }
}
