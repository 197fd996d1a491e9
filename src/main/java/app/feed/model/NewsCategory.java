/*
 * Ties each navigable feed category to a label string, an icon and its FeedType. fromFeedType maps
 * a FeedType back to its category, and defaultOrder gives a fixed presentation order.
 */
package app.feed.model;

import com.jalritor.app.R;

import java.util.Arrays;
import java.util.List;

public enum NewsCategory {

	ALL_NEWS(R.string.category_all_news_label, R.drawable.cat_all_news, FeedType.ALL_NEWS),
	TOP_STORIES(R.string.category_top_stories_label, R.drawable.cat_top_stories, FeedType.TOP_STORIES),
	BOOKMARKS(R.string.category_bookmarks_label, R.drawable.cat_bookmark, FeedType.BOOKMARKS),
	UNREAD(R.string.category_unread_stories_label, R.drawable.cat_unread, FeedType.UNREAD),
	TRENDING(R.string.category_trending_label, R.drawable.cat_trending, FeedType.TRENDING),
	MY_FEED(R.string.category_my_feed_label, R.drawable.cat_my_feed, FeedType.MY_FEED),
	;

	private final int labelRes, iconRes;

	private final FeedType feedType;

	NewsCategory(int labelRes, int iconRes, FeedType feedType) {
		this.labelRes = labelRes;
		this.iconRes = iconRes;
		this.feedType = feedType;
	}

	/**
	 * Returns null for a null type and for FeedType values that have no category here, such as
	 * TOSS and MY_LIKES.
	 */
	public static NewsCategory fromFeedType(FeedType feedType) {
		if (feedType != null) {
			for (NewsCategory category : getCachedValues()) {
				if (feedType == category.getFeedType()) {
					return category;
				}
			}
		}
		return null;
	}

	/**
	 * values() returns a new array on each call, so the first lookup keeps one copy for later
	 * scans. Callers must not modify this array.
	 */
	private static NewsCategory[] cachedValues;

	private static NewsCategory[] getCachedValues() {
		if (cachedValues == null) {
			cachedValues = NewsCategory.values();
		}
		return cachedValues;
	}

	public int getIconRes() {
		return iconRes;
	}

	public int getLabelRes() {
		return labelRes;
	}

	public FeedType getFeedType() {
		return feedType;
	}

	/**
	 * MY_FEED comes first here, unlike in declaration order. Arrays.asList gives a fixed-size
	 * list, so add or remove throws.
	 */
	public static List<NewsCategory> defaultOrder() {
		return Arrays.asList(MY_FEED, ALL_NEWS, TOP_STORIES, TRENDING, BOOKMARKS, UNREAD);
	}
}
