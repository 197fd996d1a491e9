/*
 * Gson model of the parameters for an action, with no setters: text, a URL, image data, a referral
 * code, two browser-choice flags, an event name with its values, a tag and a selected option.
 */
package app.payload.action;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ActionParams {

    @SerializedName("text")
    private String text;

    @SerializedName("url")
    private String url;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("image_data")
    private String imageData;

    @SerializedName("referral_code")
    private String referralCode;

    /**
     * Both flags are boxed, so a caller gets null when the JSON omits them and must handle that
     * before unboxing.
     */
    @SerializedName("open_outside")
    private Boolean openOutside;

    @SerializedName("prefer_chrome")
    private Boolean preferChrome;

    @SerializedName("event_name")
    private String eventName;

    /**
     * Values are untyped, so Gson fills them with its default types, for example Double for every
     * JSON number.
     */
    @SerializedName("event_values")
    private Map<String, Object> eventValues;

    @SerializedName("tag")
    private String tag;

    @SerializedName("selected_option")
    private String selectedOption;

    public ActionParams() {
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getEventValues() {
        return eventValues;
    }

    public String getImageData() {
        return imageData;
    }

    public Boolean getOpenOutside() {
        return openOutside;
    }

    public Boolean getPreferChrome() {
        return preferChrome;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
