/*
 * Lists the feed kinds, each with a display label and a distinct numeric id from 1 to 8 that
 * follows declaration order.
 */
package app.feed.model;

public enum FeedType {
	ALL_NEWS("All News", 1), TOP_STORIES("Top Stories", 2), BOOKMARKS("Bookmarks", 3), TRENDING("Trending", 4), UNREAD("Unread", 5), MY_FEED("My Feed", 6),
	TOSS("Toss", 7), MY_LIKES("My Likes", 8);

	private final String label;

	private final int id;

	FeedType(String label, int id) {
		this.label = label;
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public int getId() {
		return id;
	}
}
