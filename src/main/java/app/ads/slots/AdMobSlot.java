/*
 * Ad slot for native AdMob ads that also records which native formats to request. fromJson and
 * toJson convert slot lists through the app's preference serializer, and both pass the list
 * through AdSlot.filterActive, so only slots that passed isActive and were then prepared are
 * returned or written. prepare narrows supportedAdTypes to INSTALL and CONTENT, createLoader
 * registers one load listener per type left, and load sends a plain AdRequest through that loader.
 */
package app.ads.slots;

import android.content.Context;
import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.gson.annotations.SerializedName;

import ads.fullpage.GoogleAdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdMobSlot extends AdSlot {
    /**
     * Supported ad types (e.g. INSTALL & CONTENT).
     */
    @SerializedName("supported_ad_types")
    private Set<String> supportedAdTypes;

    /**
     * Returns null for empty input or when parsing throws (the error is logged); otherwise the
     * active, prepared slots, which may be an empty list.
     */
    public static List<AdMobSlot> fromJson(String json) {
        try {
            if (TextUtils.isEmpty(json))
                return null;
            List<AdMobSlot> adSlots = InShortsApp.getInstance().getPrefs().fromJson(json, new AdSlotListType().getType());
            return AdSlot.filterActive(adSlots);
        } catch (Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException("AdSlotAdMob", "exception in fromJson", e);
            return null;
        }
    }

    /**
     * Filters before serializing, so inactive slots never reach the stored JSON and null comes
     * back instead of an empty array; prepare runs again on kept slots, and repeating it yields
     * the same values.
     */
    public static String toJson(List<AdMobSlot> adSlots) {
        try {
            adSlots = AdSlot.filterActive(adSlots);
            if (ObjectUtils.isNullOrEmpty(adSlots))
                return null;
            return InShortsApp.getInstance().getPrefs().toJson(adSlots);
        } catch (Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException("AdSlotAdMob", "exception in toJson", e);
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AdMobSlot other = (AdMobSlot) o;
        return supportedAdTypes.equals(other.supportedAdTypes);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + supportedAdTypes.hashCode();
        return result;
    }

    /**
     * The base step needs non-null positions, so this relies on isActive having passed first, as
     * filterActive ensures.
     */
    @Override
    public void prepare() {
        super.prepare();
        supportedAdTypes = filterSupportedTypes(supportedAdTypes);
    }

    public Set<String> getSupportedAdTypes() {
        return supportedAdTypes;
    }

    private static boolean isSupportedType(String type) {
        return !TextUtils.isEmpty(type) && ("INSTALL".equals(type) || "CONTENT".equals(type));
    }

    /**
     * With the default set from filterSupportedTypes, both install and content listeners are
     * registered on the loader.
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
                        .build());

        Set<String> supportedAdTypes = getSupportedAdTypes();
        if (supportedAdTypes.contains("INSTALL")) {
            builder.forAppInstallAd(new GoogleAdLoader.AppInstallAdLoadedListener(googleAdLoader));
        }
        if (supportedAdTypes.contains("CONTENT")) {
            builder.forContentAd(new GoogleAdLoader.ContentAdLoadedListener(googleAdLoader));
        }
        return builder.build();
    }

    @Override
    public void load(AdLoader adLoader) {
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Keeps only INSTALL and CONTENT and falls back to both when nothing valid remains, so
     * createLoader always registers at least one format. Example: {"CONTENT", "VIDEO"} becomes
     * {"CONTENT"}, while null, empty or {"VIDEO"} becomes {"INSTALL", "CONTENT"}.
     */
    private static Set<String> filterSupportedTypes(Set<String> types) {
        Set<String> filteredTypes = new HashSet<>();
        if (!ObjectUtils.isNullOrEmpty(types)) {
            for (String type : types) {
                if (isSupportedType(type)) {
                    filteredTypes.add(type);
                }
            }
        }
        if (filteredTypes.isEmpty()) {
            filteredTypes.add("INSTALL");
            filteredTypes.add("CONTENT");
        }
        return filteredTypes;
    }
}
