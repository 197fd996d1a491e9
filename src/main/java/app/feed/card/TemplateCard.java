/*
 * A feed card for a DFP custom template ad whose content lives in the template's named text
 * assets. Each getter passes an asset key through getText, getCardText and getAdText; these return
 * null when the card or its ad is null and otherwise convert the asset with TextLayoutUtils. Flag
 * getters are true only for the exact text "1", and CustomImageView parses the display position
 * and type.
 */
package app.feed.card;

import app.ads.slots.DfpSlot;

import com.jalritor.app.ui.customView.CustomImageView;
import com.jalritor.app.utils.TextLayoutUtils;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

public class TemplateCard extends Card {
    private NativeCustomTemplateAd templateAd;

    /**
     * Takes a DfpSlot, which is narrower than Card's AdSlot, so every template card is built from
     * a DFP slot.
     */
    public TemplateCard(DfpSlot slot, long sortOrder, long timestamp, boolean pinned, int position, NativeCustomTemplateAd templateAd, boolean read) {
        super(slot, sortOrder, timestamp, pinned, position, read);
        this.templateAd = templateAd;
    }

    public static String getAdText(NativeCustomTemplateAd ad, String key) {
        return ad == null ? null : TextLayoutUtils.toStringOrNull(ad.getText(key));
    }

    /**
     * Any value other than the exact string "1", including null, "true" or "01", gives false.
     */
    public boolean isWebViewConsumeTouches() {
        return "1".equals(getText("WebViewConsumeTouches"));
    }

    public boolean isWebViewConsumeVerticalTouches() {
        return "1".equals(getText("WebViewConsumeVerticalTouches"));
    }

    public String getWebViewLinkHandler() {
        return getText("WebViewLinkHandler");
    }

    public boolean isVideoCard() {
        return "1".equals(getText("IsVideoCard"));
    }

    public NativeCustomTemplateAd getTemplateAd() {
        return templateAd;
    }

    public String getAdTag() {
        return getText("AdTag");
    }

    public String getBottomImage() {
        return getText("BottomImage");
    }

    public String getCta() {
        return getText("CTA");
    }

    public String getCtaBackgroundColor() {
        return getText("CTABackgroundColor");
    }

    public String getCampaign() {
        return getText("Campaign");
    }

    public String getClickThroughUrl() {
        return getText("ClickThroughUrl");
    }

    public String getCustomCardUrl() {
        return getText("CustomCardURL");
    }

    public String getDeeplink() {
        return getText("Deeplink");
    }

    /**
     * Passes the raw DisplayPosition text to CustomImageView.parseDisplayPosition, which decides
     * the float value and how null is handled.
     */
    public float getDisplayPosition() {
        return CustomImageView.parseDisplayPosition(getText("DisplayPosition"));
    }

    public int getDisplayType() {
        return CustomImageView.parseDisplayType(getText("DisplayType"));
    }

    public String getGifImage() {
        return getText("GifImage");
    }

    public String getImage() {
        return getText("Image");
    }

    public boolean isShowVideoBackgroundImage() {
        return "1".equals(getText("ShowVideoBackgroundImage"));
    }

    /**
     * Unlike the asset getters, this reads templateAd directly, so it needs a non-null templateAd.
     */
    public String getCustomTemplateId() {
        return templateAd.getCustomTemplateId();
    }

    public String getThirdPartyClickTracker() {
        return getText("ThirdPartyClickTracker");
    }

    public String getThirdPartyImpressionTracker() {
        return getText("ThirdPartyImpressionTracker");
    }

    public String getThirdPartyImpressionTracker2() {
        return getText("ThirdPartyImpressionTracker2");
    }

    public String getThirdPartyImpressionTracker3() {
        return getText("ThirdPartyImpressionTracker3");
    }

    public String getVideoBackgroundImage() {
        return getText("VideoBackgroundImage");
    }

    public boolean isWebViewConsumeHorizontalTouches() {
        return "1".equals(getText("WebViewConsumeHorizontalTouches"));
    }

    /**
     * A null-safe entry point for a card that may be absent; getText goes through it, passing
     * this.
     */
    public static String getCardText(TemplateCard card, String key) {
        return card == null ? null : getAdText(card.getTemplateAd(), key);
    }

    public String getText(String key) {
        return getCardText(this, key);
    }
}
