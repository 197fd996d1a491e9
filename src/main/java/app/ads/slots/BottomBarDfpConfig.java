/*
 * Holds the bottom-bar ad settings that Gson reads from JSON, and guards both directions of that
 * conversion. fromJson parses through the application's prefs helper and rejects the result unless
 * isValid passes. It then calls applyDefaults, so templates is filtered and the limit fields hold
 * non-negative values. toJson checks isValid and also runs applyDefaults on the caller's object
 * before writing it. The max-ads, session-max-ads and session-time getters repeat the fallback
 * checks, so they return numbers even on an instance Gson built directly. Parse or write failures,
 * including IncompatibleClassChangeError, are logged and become null.
 */
package app.ads.slots;

import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class BottomBarDfpConfig {
    /**
     * After applyDefaults this holds only entries that pass isTestDeviceId, and it is never null
     * then, because filterTestTemplates returns a new set even for null input.
     */
    @SerializedName("templates")
    private Set<String> templates;

    /**
     * Required: isValid fails when this is null or empty. equals and hashCode call methods on it
     * directly, so they expect it non-null.
     */
    @SerializedName("ad_unit")
    private String adUnit;
    /**
     * Optional: getNotificationAdUnitOrDefault treats null and an empty string alike and falls
     * back to adUnit, so "" with adUnit "u" gives "u".
     */
    @SerializedName("notification_ad_unit")
    private String notificationAdUnit;
    /**
     * Required non-null by isValid and dereferenced unguarded in equals and hashCode.
     * applyDefaults leaves it exactly as parsed.
     */
    @SerializedName("refresh_interval")
    private Long refreshInterval;
    /**
     * applyDefaults turns null or negative into 10. getMaxAds falls back to 50 for the same cases,
     * which only arise when applyDefaults has not run.
     */
    @SerializedName("max_ads")
    private Integer maxAds;
    @SerializedName("session_max_ads")
    private Integer sessionMaxAds;
    /**
     * Null or negative becomes TimeUnit.MINUTES.toMillis(10), which is 600000 ms, both here in
     * applyDefaults and in getSessionTime.
     */
    @SerializedName("session_time")
    private Long sessionTime;

    /**
     * Exact, case-sensitive match against one fixed id string. A null id gives false, because
     * equals is called on the literal.
     */
    private static boolean isTestDeviceId(String id) {
        if ("11727329".equals(id)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Normalizes this instance in place and is called only after isValid passes. Zero survives,
     * because only null or negative values are replaced: sessionMaxAds 0 stays 0, while -5 becomes
     * 100. A second run changes nothing.
     */
    private void applyDefaults() {
        templates = filterTestTemplates(templates);
        if (maxAds == null || maxAds < 0) {
            maxAds = 10;
        }
        if (sessionMaxAds == null || sessionMaxAds < 0) {
            sessionMaxAds = 100;
        }
        if (sessionTime == null || sessionTime < 0) {
            sessionTime = TimeUnit.MINUTES.toMillis(10);
        }
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getNotificationAdUnitOrDefault() {
        return TextUtils.isEmpty(notificationAdUnit)
                ? getAdUnit() : notificationAdUnit;
    }

    public Long getRefreshInterval() {
        return refreshInterval;
    }

    public int getSessionMaxAds() {
        return sessionMaxAds != null && sessionMaxAds >= 0
                ? sessionMaxAds : 100;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never compares equal.
        if ((o == null) || (o.getClass() != BottomBarDfpConfig.class)) {
            return false;
        }

        BottomBarDfpConfig st = (BottomBarDfpConfig) o;
        return (adUnit.equals(st.adUnit)
                && refreshInterval.equals(st.refreshInterval)
                && ObjectUtils.isEqual(templates, st.templates)
                && ObjectUtils.isEqual(maxAds, st.maxAds)
                && ObjectUtils.isEqual(sessionMaxAds, st.sessionMaxAds)
                && ObjectUtils.isEqual(sessionTime, st.sessionTime)
                && ObjectUtils.isEqual(notificationAdUnit, st.notificationAdUnit));

    }

    public long getSessionTime() {
        return sessionTime != null && sessionTime >= 0
                ? sessionTime : TimeUnit.MINUTES.toMillis(10);
    }

    public Set<String> getTemplates() {
        return templates;
    }

    /**
     * Filters a separate set rather than the field, so the result is the same before and after
     * applyDefaults. Example: templates {"11727329", "abc"} filters to {"11727329"}, which is
     * non-empty and so valid given a non-empty adUnit and a refreshInterval. {"abc"} alone is
     * invalid.
     */
    public boolean isValid() {
        return (!TextUtils.isEmpty(adUnit) &&
                refreshInterval != null &&
                !ObjectUtils.isEmpty(filterTestTemplates(templates)));
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields as equals with the multiplier 31, so equal configs hash
        // alike. Like equals, it dereferences adUnit and refreshInterval without null checks.
        int result;

        result = adUnit.hashCode();
        result = 31 * result + refreshInterval.hashCode();
        result = 31 * result + (templates != null ? templates.hashCode() : 0);
        result = 31 * result + (maxAds != null ? maxAds.hashCode() : 0);
        result = 31 * result + (sessionMaxAds != null ? sessionMaxAds.hashCode() : 0);
        result = 31 * result + (sessionTime != null ? sessionTime.hashCode() : 0);
        result = 31 * result + (notificationAdUnit != null ? notificationAdUnit.hashCode() : 0);
        return result;
    }

    /**
     * Returns null for a null or invalid config. applyDefaults mutates the caller's object before
     * writing, so after this call its templates are filtered and its limits filled.
     */
    public static String toJson(BottomBarDfpConfig bottomBarDfpConfig) {
        try {
            if (bottomBarDfpConfig != null && bottomBarDfpConfig.isValid()) {
                bottomBarDfpConfig.applyDefaults();
                return InShortsApp.getInstance().getPrefs().toJson(bottomBarDfpConfig);
            }
        } catch (Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException("BottomBarDfp", "exception", e);
        }
        return null;
    }

    public int getMaxAds() {
        return maxAds != null && maxAds >= 0
                ? maxAds : 50;
    }

    /**
     * Empty input and invalid results return null without logging. Only a thrown parse error is
     * logged.
     */
    public static BottomBarDfpConfig fromJson(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                BottomBarDfpConfig bottomBarDfpConfig = InShortsApp.getInstance().getPrefs().fromJson(json, BottomBarDfpConfig.class);
                if (bottomBarDfpConfig != null && bottomBarDfpConfig.isValid()) {
                    bottomBarDfpConfig.applyDefaults();
                    return bottomBarDfpConfig;
                }
            }
        } catch (Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException("BottomBarDfp", "exception", e);
        }
        return null;
    }

    // Keeps only the supported template ids.
    private static Set<String> filterTestTemplates(Set<String> applyTestDevices) {
        // Builds a fresh set on every call and leaves the caller's set untouched.
        HashSet<String> templatesSet = new HashSet<>();
        if (!ObjectUtils.isEmpty(applyTestDevices)) {
            for (String applyDefault : applyTestDevices) {
                if (isTestDeviceId(applyDefault)) {
                    templatesSet.add(applyDefault);
                }
            }
        }

        return templatesSet;
    }
}
