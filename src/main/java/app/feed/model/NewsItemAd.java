/*
 * Adds no fields or behavior to NewsContent. Each constructor forwards its arguments unchanged to
 * the parent constructor with the same count.
 */
package app.feed.model;

import app.feed.card.NativeAdPayload;

/**
 * The ad shown with a news card. The id holds the ad type ("dfp", "custom", "custom_tag",
 * "custom_default" or "default"), the image URL the ad's URL or description, the share URL the ad
 * unit id and the subtitle the campaign.
 */
public class NewsItemAd extends NewsContent {

	public NewsItemAd(String type, String title, String url, String adUnitId, String campaign, NativeAdPayload source) {
		super(type, title, url, adUnitId, campaign, source);
	}

	/**
	 * Leaves the campaign and the payload null.
	 */
	public NewsItemAd(String type, String title, String url, String adUnitId) {
		super(type, title, url, adUnitId);
	}
}
