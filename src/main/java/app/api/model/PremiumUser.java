/*
 * Gson fills a premium user's flag, id, name, description, image and two video opinion toggles
 * from snake_case JSON keys. Only getters exist, so every value comes from deserialization.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class PremiumUser {
    /**
     * This is a primitive boolean, so a missing is_premium_user key reads as false, while the two
     * Boolean toggles below stay null when absent.
     */
    @SerializedName("is_premium_user")
    private boolean isPremiumUser;
    @SerializedName("premium_user_id")
    private String premiumUserId;
    @SerializedName("premium_user_name")
    private String premiumUserName;
    @SerializedName("premium_user_description")
    private String premiumUserDescription;
    @SerializedName("premium_user_image")
    private String premiumUserImage;
    @SerializedName("video_opinion_enabled")
    private Boolean videoOpinionEnabled;
    /**
     * This flag is read from its own key, video_opinion_enabled_hi, independently of
     * video_opinion_enabled.
     */
    @SerializedName("video_opinion_enabled_hi")
    private Boolean videoOpinionEnabledHi;

    public String getPremiumUserDescription() {
        return this.premiumUserDescription;
    }

    public String getPremiumUserId() {
        return this.premiumUserId;
    }

    public String getPremiumUserImage() {
        return this.premiumUserImage;
    }

    public String getPremiumUserName() {
        return this.premiumUserName;
    }

    public Boolean getVideoOpinionEnabled() {
        return this.videoOpinionEnabled;
    }

    public Boolean getVideoOpinionEnabledHi() {
        return this.videoOpinionEnabledHi;
    }

    public boolean isPremiumUser() {
        return this.isPremiumUser;
    }
}
