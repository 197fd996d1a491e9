/*
 * Describes a time-bounded footer button that is read from and written to JSON through the
 * application's prefs helper. fromJson and toJson both pass an object through only when isValid
 * holds, so invalid data is dropped on read and never written. Failures, including
 * IncompatibleClassChangeError, are logged and become null. isActiveNow then tells whether the
 * device clock falls inside the button's window.
 */
package app.ads.slots;

import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.google.gson.annotations.SerializedName;

public class SponsoredFooterButton {
    @SerializedName("text")
    private String text;

    @SerializedName("link")
    private String link;

    @SerializedName("image")
    private String image;

    @SerializedName("image_night")
    private String imageNight;

    @SerializedName("campaign")
    private String campaign;

    /**
     * Primitive long, so a missing key leaves 0 and isValid rejects the button. isActiveNow
     * compares it with System.currentTimeMillis, as it does endTime.
     */
    @SerializedName("start_time")
    private long startTime;

    @SerializedName("end_time")
    private long endTime;

    public String getCampaign() {
        return campaign;
    }

    public String getImage() {
        return image;
    }

    public String getImageNight() {
        return imageNight;
    }

    public String getLink() {
        return link;
    }

    public String getText() {
        return text;
    }

    /**
     * Start is inclusive and end exclusive: with startTime 1000 and endTime 2000, a clock of 1999
     * is active and 2000 is not. When endTime is not after startTime, no time is active.
     */
    public boolean isActiveNow() {
        long currentTime = System.currentTimeMillis();
        return (this.startTime <= currentTime && currentTime < this.endTime);
    }

    public boolean isValid() {
        // Only the two times, the link and the image are required; text, imageNight and campaign
        // may be missing. The times are only checked to be positive, not that start comes before
        // end.
        return (this.startTime > 0 && this.endTime > 0 && !TextUtils.isEmpty(link) && !TextUtils.isEmpty(image));
    }

    /**
     * Empty input and an invalid parsed button return null without logging. Only a thrown parse
     * error is logged.
     */
    public static SponsoredFooterButton fromJson(String customRelevancyCards) {
        try {
            if (!TextUtils.isEmpty(customRelevancyCards)) {
                SponsoredFooterButton sponsoredFooterButton = InShortsApp.getInstance()
                        .getPrefs()
                        .fromJson(customRelevancyCards, SponsoredFooterButton.class);

                if (sponsoredFooterButton != null && sponsoredFooterButton.isValid()) {
                    return sponsoredFooterButton;
                }
            }
        } catch (Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException("SponsoredFooterButton", "exception", e);
        }
        return null;
    }

    public static String toJson(SponsoredFooterButton sponsoredFooterButton) {
        try {
            if (sponsoredFooterButton != null && sponsoredFooterButton.isValid()) {
                return InShortsApp.getInstance()
                        .getPrefs()
                        .toJson(sponsoredFooterButton);
            }
        } catch (Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException("SponsoredFooterButton", "exception", e);
        }
        return null;
    }
}
