/*
 * Gathers a user's display name, email, phone, photo URL, email verified flag, provider user id
 * and provider, each mapped by Gson to a snake_case key. Values are set only through the
 * seven-argument constructor, whose parameter order follows the field order, and the no-argument
 * constructor leaves every field null.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class UserDetails {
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
    @SerializedName("provider_user_id")
    private String providerUserId;
    @SerializedName("provider")
    private String provider;

    public UserDetails(String displayName, String emailId, String phoneNumber, String photoUrl, Boolean emailVerified,
            String providerUserId, String provider) {
        this.displayName = displayName;
        this.emailId = emailId;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
        this.emailVerified = emailVerified;
        this.providerUserId = providerUserId;
        this.provider = provider;
    }

    public UserDetails() {
    }
}
