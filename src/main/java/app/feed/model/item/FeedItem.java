/*
 * Base class for feed list entries: each subclass shown passes its own ItemType to the
 * constructor, and with no setter the type stays fixed afterwards. isSameItem decides whether two
 * items stand for the same content, first by comparing types and then by a key chosen per type.
 */
package app.feed.model.item;

public class FeedItem {

    public enum ItemType {
        NEWS,
        RATE_US,
        SHARE_US,
        LOAD_MORE,
        EMPTY,
        BOOKMARKS_EMPTY,
        DONE_BOOKMARK,
        TOSS_EMPTY,
        LIKED_EMPTY,
        ONBOARDING,
        DONE_TRENDING,
        DONE_UNREAD,
        LOADING_TRENDING,
        MY_FEED_DONE,
        FORCE_UPDATE,
        CUSTOM,
        SEARCH_LOADING,
        NEWS_LOAD,
        AD,
        LOAD_ONBOARDING,
        CUSTOM_CARD_LOAD,
        VIDEO_OPINION
    }

    private ItemType type;

    public FeedItem(ItemType type) {
        this.type = type;
    }

    public ItemType getType() {
        return type;
    }

    /**
     * Null on either side, differing types, or any type other than NEWS, CUSTOM and AD all give
     * false, so two LOAD_MORE items never count as the same. NEWS compares article hash ids with
     * equals, CUSTOM compares card titles with equals, and AD compares the ad Card by reference.
     */
    public static boolean isSameItem(FeedItem first, FeedItem second) {
        boolean same = false;
        if (first != null && second != null) {
            if (first.getType() == second.getType()) {
                switch (first.getType()) {
                    // The casts assume each type value is used only by its matching subclass; a
                    // plain FeedItem built with ItemType.NEWS would throw ClassCastException here.
                    case NEWS:
                        if (((NewsItem) first).getFeed().entity.getHashId().equals(((NewsItem) second).getFeed().entity.getHashId()))
                            same = true;
                        break;
                    case CUSTOM:
                        if (((CustomItem) first).getArticle().getTitle().equals(((CustomItem) second).getArticle().getTitle()))
                            same = true;
                        break;
                    case AD:
                        if (((AdItem) first).getAd() == ((AdItem) second).getAd())
                            same = true;
                        break;
                }
            }
        }
        return same;
    }
}
