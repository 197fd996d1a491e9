/*
 * Wraps a DFP custom template ad together with its config, card id, time window, enabled flag and
 * label. Most text getters read the named template asset on each call and turn it into a String
 * through TextLayoutUtils. The include and exclude tag sets are parsed on first use and then
 * cached. matchesTags combines those sets with an article's tags to decide whether the ad fits
 * that article.
 */
package app.feed.card;

import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.TextLayoutUtils;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import app.ads.slots.BottomBarDfpConfig;
import app.feed.model.ArticleInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class NativeAdPayload {
    private String cardId;
    private boolean enabled;
    private long startTime;
    private long endTime;
    private String label;
    private BottomBarDfpConfig source;
    private NativeCustomTemplateAd templateAd;
    private Set<String> excludeTags;
    private Set<String> includeTags;

    public NativeAdPayload(BottomBarDfpConfig source, String cardId, long startTime, long endTime, boolean enabled, String label, NativeCustomTemplateAd templateAd) {
        this.source = source;
        this.cardId = cardId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.label = label;
        this.templateAd = templateAd;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Parsed once and cached. templateAd has no setter, so the cached set always reflects the same
     * ad, and since getTagSet returns a new HashSet the field is non-null after the first call.
     */
    public Set<String> getExcludeTags() {
        if (excludeTags == null) {
            excludeTags = getTagSet(templateAd, "ExcludeTags");
        }
        return excludeTags;
    }

    public Set<String> getIncludeTags() {
        if (includeTags == null) {
            includeTags = getTagSet(templateAd, "IncludeTags");
        }
        return includeTags;
    }

    public String getCardId() {
        return cardId;
    }

    public String getBody() {
        return TextLayoutUtils.toStringOrNull(templateAd.getText("Body"));
    }

    public String getCampaign() {
        return TextLayoutUtils.toStringOrNull(templateAd.getText("Campaign"));
    }

    public BottomBarDfpConfig getSource() {
        return source;
    }

    public String getCta() {
        return TextLayoutUtils.toStringOrNull(templateAd.getText("Cta"));
    }

    public String getDisplayPosition() {
        return TextLayoutUtils.toStringOrNull(templateAd.getText("DisplayPosition"));
    }

    public String getDisplayType() {
        return TextLayoutUtils.toStringOrNull(templateAd.getText("DisplayType"));
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLabel() {
        return label;
    }

    public String getHeadline() {
        String text = TextLayoutUtils.toStringOrNull(templateAd.getText("Headline"));
        return text;
    }

    public String getImage() {
        return TextLayoutUtils.toStringOrNull(templateAd.getText("Image"));
    }

    /**
     * True only when ShowExactText parses to exactly 1. A missing asset or non-numeric text makes
     * parseInt throw, which is treated as false; any other number, such as 2, is also false.
     */
    public boolean isShowExactText() {
        try {
            String show = TextLayoutUtils.toStringOrNull(templateAd.getText("ShowExactText"));
            return Integer.parseInt(show) == 1;
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public NativeCustomTemplateAd getTemplateAd() {
        return templateAd;
    }

    /**
     * An article whose tags ObjectUtils.isEmpty reports empty never matches. Otherwise the article
     * must hold every include tag (an empty include set always passes) and share none with the
     * exclude set. Example: article {politics, india} with include {politics} and exclude {sports}
     * matches; putting india in the exclude set makes it fail.
     */
    public static boolean matchesTags(NativeAdPayload ad, ArticleInfo article) {
        Set<String> articleTags = article.getTags();
        if (ObjectUtils.isEmpty(articleTags)) {
            return false;
        }
        Set<String> adTags = ad.getIncludeTags();
        Set<String> adExcludeTags = ad.getExcludeTags();
        return adTags == null || (articleTags.containsAll(adTags) && (adExcludeTags == null || Collections.disjoint(articleTags, adExcludeTags)));
    }

    /**
     * Builds a new HashSet from the comma-separated asset text under key, as processed by
     * TextLayoutUtils, so repeated tags collapse into one entry.
     */
    public static Set<String> getTagSet(NativeCustomTemplateAd ad, String key) {
        return new HashSet<>(TextLayoutUtils.nonEmptyList(TextLayoutUtils.splitCommaSeparated(TextLayoutUtils.toStringOrNull(ad.getText(key)))));
    }
}
