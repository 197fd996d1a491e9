/*
 * Gson model holding one callback string, readable only through its getter.
 */
package app.payload.action;

import com.google.gson.annotations.SerializedName;

public class ActionCallback {

    @SerializedName("callback")
    private String callback;

    public ActionCallback() {
    }

    public String getCallback() {
        return callback;
    }

}
