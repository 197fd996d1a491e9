/*
 * Base model for a server-configured native ad slot, read from JSON by Gson and shared by the
 * AdMob and DFP subclasses. filterActive keeps slots whose required fields are set and whose
 * window has not ended. It then calls prepare on each, which sorts positions, defaults reuse and
 * resolves layout resource ids. compare orders the surviving slots, and each subclass supplies
 * createLoader and load to fetch the ad.
 */
package app.ads.slots;

import android.content.Context;
import android.text.TextUtils;

import com.jalritor.app.R;
import com.jalritor.app.utils.ObjectUtils;
import com.google.android.gms.ads.AdLoader;
import com.google.gson.annotations.SerializedName;

import ads.fullpage.GoogleAdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class AdSlot {
    /**
     * Placement Id.
     */
    @SerializedName("placement_id")
    protected String placementId;
    /**
     * Positions.
     */
    @SerializedName("positions")
    protected List<Integer> positions;
    /**
     * Start time in epoch millis.
     */
    @SerializedName("start_time")
    protected Long startTime;
    /**
     * Time (in epoch millis) till when ads can be displayed.
     */
    @SerializedName("end_time")
    protected Long endTime;
    /**
     * Reuse flag, false when not set.
     */
    @SerializedName("reuse")
    protected Boolean reuse;
    /**
     * Refresh interval.
     */
    @SerializedName("refresh_interval")
    protected Long refreshInterval;
    /**
     * Priority of ad slot to be used for sorting.
     */
    @SerializedName("priority")
    protected Integer priority;
    /**
     * Layouts.
     */
    @SerializedName("layouts")
    protected Map<String, String> layouts;
    // install layout to be used
    protected transient int installLayoutId;
    // content layout to be used
    protected transient int contentLayoutId;

    public Long getEndTime() {
        return endTime;
    }

    public int getInstallLayoutId() {
        return installLayoutId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public List<Integer> getPositions() {
        return positions;
    }

    public Integer getPriority() {
        return priority;
    }

    /**
     * All fields but layouts are dereferenced directly, so this expects slots that passed isActive
     * and prepare, where those fields are non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdSlot other = (AdSlot) o;

        return placementId.equals(other.placementId) &&
                positions.equals(other.positions) &&
                startTime.equals(other.startTime) &&
                endTime.equals(other.endTime) &&
                reuse.equals(other.reuse) &&
                refreshInterval.equals(other.refreshInterval) &&
                priority.equals(other.priority) &&
                ObjectUtils.areEqual(layouts, other.layouts);
    }

    public Long getRefreshInterval() {
        return refreshInterval;
    }

    public Boolean getReuse() {
        return reuse;
    }

    public Long getStartTime() {
        return startTime;
    }

    @Override
    public int hashCode() {
        int result = placementId.hashCode();
        result = 31 * result + positions.hashCode();
        result = 31 * result + startTime.hashCode();
        result = 31 * result + endTime.hashCode();
        result = 31 * result + reuse.hashCode();
        result = 31 * result + refreshInterval.hashCode();
        result = 31 * result + priority.hashCode();
        result = 31 * result + (layouts != null ? layouts.hashCode() : 0);
        return result;
    }

    /**
     * The start time is only checked to precede the end, not against the clock, so a slot
     * scheduled for later still passes. Example: start 1000 and end 5000 is active at now 500 or
     * 3000 but not at 5000 or later; start and end both 5000 is never active.
     */
    public boolean isActive() {
        return !TextUtils.isEmpty(placementId) &&
                !ObjectUtils.isNullOrEmpty(positions) &&
                startTime != null &&
                endTime != null &&
                endTime > startTime &&
                System.currentTimeMillis() < endTime &&
                refreshInterval != null &&
                priority != null;
    }

    /**
     * Layout ids are transient, so Gson neither writes nor reads them and they must be recomputed
     * here after every parse.
     */
    public void prepare() {
        Collections.sort(positions);
        if (reuse == null)
            reuse = false;
        installLayoutId = resolveInstallLayout(layouts == null ? null : layouts.get("INSTALL"));
        contentLayoutId = resolveContentLayout();
    }

    /**
     * Returns a new list, never null. Null and inactive entries are dropped, and kept slots are
     * prepared in place, so the caller's objects change too.
     */
    public static <T extends AdSlot> List<T> filterActive(List<T> adSlots) {
        List<T> filteredAdSlots = new ArrayList<>();

        if (!ObjectUtils.isNullOrEmpty(adSlots)) {
            for (T adSlot : adSlots) {
                if (adSlot != null && adSlot.isActive()) {
                    adSlot.prepare();
                    filteredAdSlots.add(adSlot);
                }
            }
        }
        return filteredAdSlots;
    }

    /**
     * Orders DFP slots first, then higher priority first because o2 is passed before o1, then
     * earlier end time. Example: AdMob slots with priorities 5 and 3 put the 5 first; equal
     * priorities ending at 2000 and 1000 put the 1000 slot first.
     */
    public static int compare(AdSlot o1, AdSlot o2) {
        // DFP goes before AdMob ads.
        int sourceDiff = ObjectUtils.compare(o1 instanceof DfpSlot ? 0 : 1, o2 instanceof DfpSlot ? 0 : 1);
        if (sourceDiff != 0) {
            return sourceDiff;
        }
        // Sort by priority.
        int priorityDiff = ObjectUtils.compare(o2.getPriority(), o1.getPriority());
        if (priorityDiff != 0) {
            return priorityDiff;
        }
        // Sort by end time.
        return ObjectUtils.compare(o1.getEndTime(), o2.getEndTime());
    }

    /**
     * "layout1" to "layout3" pick install layouts 0 to 2; a missing, empty or unknown name gets
     * install layout 2, the same as "layout3".
     */
    private static int resolveInstallLayout(String layout) {
        if (!TextUtils.isEmpty(layout)) {
            switch (layout) {
                case "layout1":
                    return R.layout.card_ad_install_0;
                case "layout2":
                    return R.layout.card_ad_install_1;
                case "layout3":
                    return R.layout.card_ad_install_2;
            }
        }
        return R.layout.card_ad_install_2;
    }

    private static int resolveContentLayout() {
        return R.layout.card_ad_content_0;
    }

    /**
     * Implementations build a loader on this slot's placement id that reports to the given
     * GoogleAdLoader; DfpSlot uses the flags for video muting and template choice.
     */
    public abstract AdLoader createLoader(Context context, GoogleAdLoader googleAdLoader, boolean canAutoPlay, boolean isPlayedVideoOrUserLocInELSe);

    /**
     * Sends a request on a loader made by createLoader; each subclass uses its own request type.
     */
    public abstract void load(AdLoader adLoader);
}
