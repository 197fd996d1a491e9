/*
 * One poll choice from feed JSON; NewsItem.toNewsRecord reads the label and tag of the first two.
 */
package app.model.feed;

import com.google.gson.annotations.SerializedName;

public class PollOption {

    @SerializedName("label")
    private String label;

    @SerializedName("tag")
    private String tag;

    public String getLabel() {
        return this.label;
    }

    public String getTag() {
        return this.tag;
    }
}
