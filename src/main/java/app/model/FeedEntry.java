/*
 * Plain value object. The getters return the stored references unchanged, so a null feed passes
 * straight through to whoever calls getFeed.
 */
package app.model;

import com.jalritor.app.database.dao.Feed;

/**
 * Result of a news lookup, posted on the event bus: the hash id and old hash id that were asked
 * for, and the news found for them, or null when none was found.
 */
public class FeedEntry {
	/**
	 * All fields are set once in the constructor and have no setters.
	 */
	private String hashId;
	private String oldHashId;
	private Feed feed;

	/**
	 * No argument is checked, so hashId and oldHashId may be null as well.
	 */
	public FeedEntry(String hashId, String oldHashId, Feed feed) {
		this.hashId = hashId;
		this.oldHashId = oldHashId;
		this.feed = feed;
	}

	public String getHashId() {
		return hashId;
	}

	public String getOldHashId() {
		return oldHashId;
	}

	public Feed getFeed() {
		return feed;
	}
}
