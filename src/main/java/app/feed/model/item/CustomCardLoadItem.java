/*
 * Feed entry of type CUSTOM_CARD_LOAD carrying a fixed query string and an expanded flag that
 * starts false and can be toggled; FeedSelection.setCustomCard builds one from its query.
 */
package app.feed.model.item;

public class CustomCardLoadItem extends FeedItem {
    private final String query;
    private boolean expanded = false;

    public CustomCardLoadItem(String query) {
        super(ItemType.CUSTOM_CARD_LOAD);
        this.query = query;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getQuery() {
        return query;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
