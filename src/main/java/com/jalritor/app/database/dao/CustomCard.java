/*
 * Holds one custom feed card as a mutable bean whose fields are all boxed types or Strings, so any
 * of them may be null. DaoSession registers CustomCardDao for this class, which also implements
 * FeedContent and Serializable. The static isTitleEmpty and the instance checks
 * isShareableGreetingsCard and isEligibleForDisplay read only the getters. isEligibleForDisplay
 * calls isShareableGreetingsCard last, so a card that passes the enabled and impression tests is
 * still rejected when it qualifies as a share greetings card.
 */
package com.jalritor.app.database.dao;

import android.text.TextUtils;

import app.feed.model.item.FeedContent;

import com.jalritor.app.utils.ObjectUtils;

import java.io.Serializable;

@SuppressWarnings({"WeakerAccess", "unused"})
public class CustomCard implements Serializable, FeedContent {

    // Shared instance from the no-argument constructor, so every field starts null and
    // isTitleEmpty(INSTANCE) is true; it is a single mutable object, so a setter called on it
    // changes what every holder of INSTANCE sees.
    public static final CustomCard INSTANCE = new CustomCard();

    // Takes the card as an argument instead of using this; a null card throws NullPointerException
    // at getTitle, while a null or zero-length title both give true.
    public static boolean isTitleEmpty(CustomCard customCard) {
        return TextUtils.isEmpty(customCard.getTitle());
    }

    /**
     * Indicates that this card is a generic share greetings card
     */
    public boolean isShareableGreetingsCard() {
        // The literal is the receiver of equals, so a null type gives false instead of throwing.
        // All three tests must pass: with the matching type, buttonText "Share" and shareMessage
        // "" the result is false, because TextUtils.isEmpty treats null and zero-length strings
        // alike.
        return "generic_share_greetings_card".equals(getType()) && !TextUtils.isEmpty(getButtonText()) && !TextUtils.isEmpty(getShareMessage());
    }

    /**
     * Enabled, not a share greetings card, and when labelled still below its impression limit
     */
    public boolean isEligibleForDisplay() {
        // Tests run left to right and stop at the first false, so a disabled card never reaches
        // the impression check; the defaults passed are false for enabled and 0 for both counts.
        // Example: enabled true, label "promo", impressions 2, maxImpressions 3 gives 2 < 3, so
        // eligible; at impressions 3 it is not. With an empty label the counts are ignored, so
        // impressions 10 against maxImpressions 3 still passes.
        return ObjectUtils.valueOrDefault(getEnabled(), false) && (TextUtils.isEmpty(getLabel()) || ObjectUtils.valueOrDefault(getImpressions(), 0) < ObjectUtils.valueOrDefault(getMaxImpressions(), 0)) && !isShareableGreetingsCard();
    }

    // No setter validates or trims, so an empty string and null stay distinct in storage even
    // though the checks above treat them alike.
    private Long cardId;
    private String title;
    private String subtitle;
    private String imageUrl;
    private Integer maxImpressions;
    private String actionUrl;
    private Long timestamp;
    private String type;
    private String category;
    private String channel;
    private String buttonText;
    private Boolean enabled;
    private String url;
    private String shareText;
    private String shareTitle;
    private String shareMessage;
    private String shareLink;
    private String tag;
    private String cardBody;
    private Boolean liked;
    private Boolean dismissed;
    private Boolean visible;
    private Boolean dismissable;
    private Boolean clickable;
    private String extraData;
    private String label;
    private Boolean pinned;
    private Integer impressions;

    public CustomCard() {
    }

    // Sets twenty-four fields by position; dismissed, label, pinned and impressions are not
    // parameters and stay null until their setters run. Many neighbouring parameters share a type,
    // so swapping two, such as shareText and shareTitle, still compiles.
    public CustomCard(Long cardId, String title, String subtitle, String imageUrl, Integer maxImpressions, String actionUrl, Long timestamp, String type, String category, String channel, String buttonText, Boolean enabled, String url, String shareText, String shareTitle, String shareMessage, String shareLink, String tag, String cardBody, Boolean liked, Boolean visible, Boolean dismissable, Boolean clickable, String extraData) {
        this.cardId = cardId;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.maxImpressions = maxImpressions;
        this.actionUrl = actionUrl;
        this.timestamp = timestamp;
        this.type = type;
        this.category = category;
        this.channel = channel;
        this.buttonText = buttonText;
        this.enabled = enabled;
        this.url = url;
        this.shareText = shareText;
        this.shareTitle = shareTitle;
        this.shareMessage = shareMessage;
        this.shareLink = shareLink;
        this.tag = tag;
        this.cardBody = cardBody;
        this.liked = liked;
        this.visible = visible;
        this.dismissable = dismissable;
        this.clickable = clickable;
        this.extraData = extraData;
    }

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() { return subtitle; }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getMaxImpressions() {
        return maxImpressions;
    }

    public void setMaxImpressions(Integer maxImpressions) {
        this.maxImpressions = maxImpressions;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    // A non-empty label is what makes isEligibleForDisplay compare impressions with
    // maxImpressions; a null or empty label skips that comparison.
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCardBody() {
        return cardBody;
    }

    public void setCardBody(String cardBody) {
        this.cardBody = cardBody;
    }

    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public Boolean getDismissed() { return dismissed; }

    public void setDismissed(Boolean dismissed) { this.dismissed = dismissed; }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setPinned(Boolean pinned) { this.pinned = pinned; }

    public Boolean getDismissable() {
        return dismissable;
    }

    public void setDismissable(Boolean dismissable) {
        this.dismissable = dismissable;
    }

    public Boolean getClickable() {
        return clickable;
    }

    public void setClickable(Boolean clickable) {
        this.clickable = clickable;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    // Nothing in this class increments the count; isEligibleForDisplay compares whatever value was
    // last set here with maxImpressions.
    public Integer getImpressions() { return impressions; }

    public void setImpressions(Integer impressions) { this.impressions = impressions; }

}
