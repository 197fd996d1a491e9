/*
 * Wraps a feed type with a lazily resolved NewsCategory and derives display strings from it.
 */
package app.feed.model;

import android.content.Context;

import com.jalritor.app.utils.ObjectUtils;

public class NewsCategoryHolder {

	private NewsCategory category;
	private FeedType feedType;

	public NewsCategoryHolder(NewsCategory category, FeedType feedType) {
		this.category = category;
		this.feedType = feedType;
	}

	public static NewsCategoryHolder fromFeedType(FeedType feedType) {
		return new NewsCategoryHolder(null, feedType);
	}

	/**
	 * Resolves the category from feedType on first use. If no category matches, the field stays
	 * null and the lookup repeats on every call.
	 */
	public NewsCategory getCategory() {
		if (category == null) {
			category = NewsCategory.fromFeedType(feedType);
		}
		return category;
	}

	public FeedType getFeedType() {
		return feedType;
	}

	/**
	 * Feed types without a category, such as TOSS, give an empty label rather than null.
	 */
	public String getLabel(Context context, Language language) {
		final NewsCategory cat = getCategory();
		return cat == null ? "" : ObjectUtils.getLocalizedString(context, language, cat.getLabelRes());
	}

	public String getFeedName() {
		if (feedType == null) {
			return null;
		} else {
			return feedType.getLabel();
		}
	}
}
