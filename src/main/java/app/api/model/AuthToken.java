/*
 * Holds the token string that Gson reads from the JSON key auth_token; there is no setter.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class AuthToken {
    @SerializedName("auth_token")
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }
}
