/*
 * Pairs deviceRegId and fbRegId with the five identity fields that UserDetails also has, under the
 * same JSON keys as there. The seven-argument constructor takes the two ids first, and its super()
 * call runs only Object's constructor.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("device_reg_id")
    private String deviceRegId;
    @SerializedName("fb_reg_id")
    private String fbRegId;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("email_id")
    private String emailId;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("is_email_verified")
    private Boolean emailVerified;

    public UserProfile(String deviceRegId, String fbRegId, String displayName, String emailId, String phoneNumber,
            String photoUrl, Boolean emailVerified) {
        super();
        this.deviceRegId = deviceRegId;
        this.fbRegId = fbRegId;
        this.displayName = displayName;
        this.emailId = emailId;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
        this.emailVerified = emailVerified;
    }

    public UserProfile() {
    }
}
