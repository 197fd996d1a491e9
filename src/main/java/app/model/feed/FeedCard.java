/*
 * Gson model of a custom feed card and its nested display data, plus the conversion into the
 * CustomCard database entity. toCardEntity first checks the card id, tenant and country code. It
 * then resolves the tenant to a Language and the code to a CountryCode. Finally it copies each
 * top-level field and each CardData field into a slot of the entity, turning the expiry date into
 * milliseconds and the tracker list into one JSON string. toCardEntities runs that conversion over
 * a list and keeps only the entities whose title, which holds the card id, is non-empty.
 */
package app.model.feed;

import android.text.TextUtils;

import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.utils.JsonUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.google.gson.annotations.SerializedName;
import app.feed.model.CountryCode;
import app.feed.model.Language;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FeedCard {
    /**
     * Pattern for expiryTime, a calendar day only, so the parsed instant is midnight in the
     * device's default time zone.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    @SerializedName("card_id")
    private String cardId;

    @SerializedName("version")
    private int version;

    @SerializedName("tenant")
    private String tenant;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("expiry_time")
    private String expiryTime;

    @SerializedName("card_type_id")
    private String cardTypeId;

    @SerializedName("fall_back_url")
    private String fallBackUrl;

    /**
     * Boxed, so a missing key leaves it null; toCardEntity passes it to setEnabled as it is.
     */
    @SerializedName("enable_cache")
    private Boolean enableCache;

    /**
     * Turned into one JSON string by getTrackers before it is stored.
     */
    @SerializedName("trackers")
    private List<String> trackers;

    /**
     * May be null when the JSON has no data object; toCardEntity then writes null into all eight
     * slots filled from it.
     */
    @SerializedName("data")
    private CardData data;

    @SerializedName("ad_campaign_name")
    private String adCampaignName;

    @SerializedName("webview_link_handler")
    private String webviewLinkHandler;

    /**
     * The three touch flags and isVideo are boxed and may be null; toCardEntity maps a null to
     * false.
     */
    @SerializedName("webview_consume_touches")
    private Boolean webviewConsumeTouches;

    @SerializedName("webview_consume_vertical_touches")
    private Boolean webviewConsumeVerticalTouches;

    @SerializedName("webview_consume_horizontal_touches")
    private Boolean webviewConsumeHorizontalTouches;

    @SerializedName("is_video")
    private Boolean isVideo;

    public FeedCard() {
    }

    /**
     * Nested data block of a card, read through its getters by toCardEntity.
     */
    static class CardData {
        @SerializedName("title")
        private String title;

        @SerializedName("text")
        private String text;

        @SerializedName("image_url")
        private String imageUrl;

        @SerializedName("gif_image_url")
        private String gifImageUrl;

        @SerializedName("share_event_name")
        private String shareEventName;

        @SerializedName("share_text")
        private String shareText;

        /**
         * Held as a string, not a number, and copied unparsed into the share-title slot.
         */
        @SerializedName("dynamic_click_height")
        private String dynamicClickHeight;

        @SerializedName("share_image_url")
        private String shareImageUrl;

        public CardData() {
        }

        public String getDynamicClickHeight() {
            return dynamicClickHeight;
        }

        public String getGifImageUrl() {
            return gifImageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getShareEventName() {
            return shareEventName;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public String getShareText() {
            return shareText;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }
    }

    public String getAdCampaignName() {
        return adCampaignName;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Boolean getEnableCache() {
        return enableCache;
    }

    /**
     * A fresh SimpleDateFormat is built on each call, so no formatter state is shared between
     * threads, and Locale.US keeps parsing the same whatever the device locale. A null or
     * malformed expiryTime throws inside the try and yields 0, so 0 stands for no usable expiry.
     */
    public long getExpiryMillis() {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(expiryTime).getTime();
        } catch (Exception ignored) {
            return 0;
        }
    }

    public String getFallBackUrl() {
        return fallBackUrl;
    }

    public Boolean isVideo() {
        return isVideo;
    }

    public String getTenant() {
        return tenant;
    }

    /**
     * Returns the list as one JSON string built by JsonUtils, the form stored in the entity's url
     * slot.
     */
    public String getTrackers() {
        return JsonUtils.toJsonStringList(trackers);
    }

    public int getVersion() {
        return version;
    }

    public Boolean getWebviewConsumeHorizontalTouches() {
        return webviewConsumeHorizontalTouches;
    }

    public Boolean getWebviewConsumeTouches() {
        return webviewConsumeTouches;
    }

    public Boolean getWebviewConsumeVerticalTouches() {
        return webviewConsumeVerticalTouches;
    }

    public String getWebviewLinkHandler() {
        return webviewLinkHandler;
    }

    /**
     * Returns the shared CustomCard.INSTANCE rather than a new card when a check fails, so a
     * caller must not modify the result without first checking it.
     */
    public CustomCard toCardEntity() {
        // All three strings must be non-empty; for example, a card with a tenant but no
        // country_code stops here.
        if (TextUtils.isEmpty(getCardId()) || TextUtils.isEmpty(getTenant()) || TextUtils.isEmpty(getCountryCode())) {
            return CustomCard.INSTANCE;
        }

        // Tenant holds a language display name and country_code holds a code. If either lookup
        // gives null, the shared instance is returned.
        final Language language = Language.fromDisplayName(getTenant());
        final CountryCode countryCode = CountryCode.fromCode(getCountryCode());

        if (language == null || countryCode == null) {
            return CustomCard.INSTANCE;
        }

        // From here a new entity is filled. The card id goes into the title slot, which is the
        // slot toCardEntities checks.
        final CustomCard card = new CustomCard();
        card.setTitle(getCardId());
        card.setSubtitle(language.getCode());
        card.setImageUrl(countryCode.getCode());
        card.setMaxImpressions(getVersion());
        card.setActionUrl(getFallBackUrl());
        // This is 0 when the expiry could not be parsed.
        card.setTimestamp(getExpiryMillis());
        card.setType(getCardTypeId());
        card.setEnabled(getEnableCache());
        card.setUrl(getTrackers());
        card.setTag(getAdCampaignName());

        // These start as null so that a card without a data object still has every slot set
        // explicitly.
        String category = null;
        String channel = null;
        String buttonText = null;
        String extraData = null;
        String shareText = null;
        String shareTitle = null;
        String shareMessage = null;
        String shareLink = null;

        if (data != null) {
            category = data.getTitle();
            channel = data.getText();
            buttonText = data.getImageUrl();
            extraData = data.getGifImageUrl();
            shareText = data.getShareEventName();
            shareTitle = data.getDynamicClickHeight();
            shareMessage = data.getShareImageUrl();
            shareLink = data.getShareText();
        }

        card.setCategory(category);
        card.setChannel(channel);
        card.setButtonText(buttonText);
        card.setExtraData(extraData);
        card.setShareText(shareText);
        card.setShareTitle(shareTitle);
        card.setShareMessage(shareMessage);
        card.setShareLink(shareLink);

        card.setCardBody(getWebviewLinkHandler());
        // defaultIfNull turns a missing flag into false; for example, a card whose JSON lacks
        // is_video ends up not clickable.
        card.setLiked(ObjectUtils.defaultIfNull(getWebviewConsumeTouches(), false));
        card.setVisible(ObjectUtils.defaultIfNull(getWebviewConsumeVerticalTouches(), false));
        card.setDismissable(ObjectUtils.defaultIfNull(getWebviewConsumeHorizontalTouches(), false));
        card.setClickable(ObjectUtils.defaultIfNull(isVideo(), false));

        return card;
    }

    /**
     * Builds a new list, empty when ObjectUtils.isEmpty judges the input empty, and keeps the
     * input order of the cards it accepts.
     */
    public static List<CustomCard> toCardEntities(List<FeedCard> cards) {
        final List<CustomCard> feedCards = new ArrayList<>();

        if (!ObjectUtils.isEmpty(cards)) {
            CustomCard card;

            for (FeedCard feedCard : cards) {
                card = feedCard.toCardEntity();
                // Drops entities whose title is empty, as judged by CustomCard.isTitleEmpty.
                if (!CustomCard.isTitleEmpty(card)) {
                    feedCards.add(card);
                }
            }
        }

        return feedCards;
    }
}
