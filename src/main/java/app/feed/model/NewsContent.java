/*
 * Holds one news card's id, title, image URL and share URL, plus an optional subtitle and native
 * ad payload. All values are read only through getters.
 */
package app.feed.model;

import app.feed.card.NativeAdPayload;

/**
 * NewsItemAd extends this class and puts its ad type, URL, ad unit id and campaign into the id,
 * image URL, share URL and subtitle fields.
 */
public class NewsContent {

	private final String title;

	private final String id;

	private final String imageUrl;

	/**
	 * Not final, but only the constructors assign subtitle and source.
	 */
	private String subtitle;

	private final String shareUrl;

	private NativeAdPayload source;

	/**
	 * Every argument is stored as given, nulls included; nothing is checked.
	 */
	public NewsContent(String id, String title, String imageUrl, String shareUrl, String subtitle, NativeAdPayload source) {
		this.id = id;
		this.title = title;
		this.imageUrl = imageUrl;
		this.shareUrl = shareUrl;
		this.subtitle = subtitle;
		this.source = source;
	}

	/**
	 * Leaves subtitle and source null; use the six-argument constructor for those.
	 */
	public NewsContent(String id, String title, String imageUrl, String shareUrl) {
		this.id = id;
		this.title = title;
		this.imageUrl = imageUrl;
		this.shareUrl = shareUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public NativeAdPayload getSource() {
		return source;
	}
}
