/*
 * Feed entry of type CUSTOM wrapping a CustomCard; FeedItem.isSameItem treats two of these as the
 * same when their card titles are equal.
 */
package app.feed.model.item;

import com.jalritor.app.database.dao.CustomCard;

public class CustomItem extends FeedItem {
    private CustomCard article;

    public CustomItem(CustomCard article) {
        super(ItemType.CUSTOM);
        this.article = article;
    }

    public CustomCard getArticle() {
        return article;
    }
}
