/*
 * Ad slot for DFP native ads that can also request custom template ads. fromJson and toJson mirror
 * AdMobSlot and filter through AdSlot.filterActive, so returned and stored slots are active and
 * prepared. prepare keeps only template ids listed in customTemplateIds. createLoader always
 * registers install and content listeners, then adds one custom template listener per kept id and
 * decides per id whether a click listener is attached; load sends a PublisherAdRequest.
 */
package app.ads.slots;

import android.content.Context;
import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.gson.annotations.SerializedName;

import ads.fullpage.GoogleAdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DfpSlot extends AdSlot {
    /**
     * Allow-list used by filterTemplates; it is public and mutable, so ids added elsewhere are
     * also kept by prepare.
     */
    public static final Set<String> customTemplateIds = new HashSet<>();

    static {
        customTemplateIds.add("10135696");
        customTemplateIds.add("11758771");
        customTemplateIds.add("11745512");
        customTemplateIds.add("11762823");
        customTemplateIds.add("11801067");
        customTemplateIds.add("11765167");
        customTemplateIds.add("11874194");
    }

    /**
     * Templates.
     */
    @SerializedName("templates")
    Set<String> templates;

    /**
     * Null on empty input or a logged parse error; otherwise the active, prepared slots, possibly
     * an empty list.
     */
    public static List<DfpSlot> fromJson(String json) {
        try {
            if (TextUtils.isEmpty(json))
                return null;
            List<DfpSlot> adSlots = InShortsApp.getInstance().getPrefs().fromJson(json, new DfpSlotListType().getType());
            return AdSlot.filterActive(adSlots);
        } catch (Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException("AdSlotDfp", "exception in fromJson", e);
        }
        return null;
    }

    /**
     * Null rather than an empty array when no slot is active, so inactive slots never reach the
     * stored JSON.
     */
    public static String toJson(List<DfpSlot> adSlots) {
        try {
            adSlots = AdSlot.filterActive(adSlots);
            if (ObjectUtils.isNullOrEmpty(adSlots))
                return null;
            return InShortsApp.getInstance().getPrefs().toJson(adSlots);
        } catch (Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException("AdSlotDfp", "exception in toJson", e);
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        DfpSlot other = (DfpSlot) o;
        return ObjectUtils.areEqual(templates, other.templates);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (templates != null ? templates.hashCode() : 0);
        return result;
    }

    /**
     * Unlike AdMobSlot there is no fallback set, so templates can end up empty and the loader then
     * asks only for install and content ads.
     */
    @Override
    public void prepare() {
        super.prepare();
        templates = filterTemplates(templates);
    }

    public Set<String> getTemplates() {
        return templates;
    }

    private static boolean isCustomTemplateId(String templateId) {
        return customTemplateIds.contains(templateId);
    }

    /**
     * Video ads start muted when canAutoPlay is true.
     */
    @Override
    public AdLoader createLoader(Context context, GoogleAdLoader googleAdLoader, boolean canAutoPlay, boolean isPlayedVideoOrUserLocInELse) {
        AdLoader.Builder builder = new AdLoader.Builder(context, getPlacementId())
                .withAdListener(new GoogleAdLoader.GoogleAdListener(googleAdLoader))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setImageOrientation(NativeAdOptions.ORIENTATION_PORTRAIT)
                        .setReturnUrlsForImageAssets(true)
                        .setRequestMultipleImages(false)
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_LEFT)
                        .setVideoOptions(new VideoOptions.Builder().setStartMuted(canAutoPlay).build())
                        .build())
                .forAppInstallAd(new GoogleAdLoader.AppInstallAdLoadedListener(googleAdLoader))
                .forContentAd(new GoogleAdLoader.ContentAdLoadedListener(googleAdLoader));

        // Id 11762823 is skipped entirely when the flag is true. With the flag false, 11762823 and
        // 11874194 get a click listener, and every other id gets a null one. The has-flags are
        // always true for the visited id, since it comes from the same set. Example: {11762823,
        // 11874194, 10135696} with the flag true registers 11874194 and 10135696 without click
        // listeners and leaves 11762823 out.
        Set<String> templates = getTemplates();
        if (!ObjectUtils.isNullOrEmpty(templates)) {
            boolean hasTemplate1 = templates.contains("11762823");
            boolean hasTemplate2 = templates.contains("11874194");
            for (String templateId : templates) {
                boolean isTemplate1 = "11762823".equals(templateId);
                boolean isTemplate2 = "11874194".equals(templateId);

                if (isTemplate1 && isPlayedVideoOrUserLocInELse) {
                    continue;
                }
                if ((isTemplate1 && hasTemplate1 && !isPlayedVideoOrUserLocInELse) || (isTemplate2 && hasTemplate2 && !isPlayedVideoOrUserLocInELse)) {
                    builder.forCustomTemplateAd(templateId, new GoogleAdLoader.CustomTemplateLoadedListener(googleAdLoader),
                            new GoogleAdLoader.CustomClickListener(googleAdLoader));
                } else {
                    builder.forCustomTemplateAd(templateId, new GoogleAdLoader.CustomTemplateLoadedListener(googleAdLoader),
                            null);
                }
            }
        }
        return builder.build();
    }

    @Override
    public void load(AdLoader adLoader) {
        adLoader.loadAd(new PublisherAdRequest.Builder().build());
    }

    /**
     * Returns a new set, never null, holding only allow-listed ids; null or empty input gives an
     * empty set.
     */
    private static Set<String> filterTemplates(Set<String> templates) {
        Set<String> filteredTemplates = new HashSet<>();
        if (!ObjectUtils.isNullOrEmpty(templates)) {
            for (String templateId : templates) {
                if (isCustomTemplateId(templateId)) {
                    filteredTemplates.add(templateId);
                }
            }
        }
        return filteredTemplates;
    }
}
