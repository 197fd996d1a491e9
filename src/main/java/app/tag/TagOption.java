/*
 * Gson model for one answer option of a relevancy tag: type, label, message and a boxed disabled
 * flag that is null when absent.
 */
package app.tag;

import com.google.gson.annotations.SerializedName;

public class TagOption {
  @SerializedName("type") public String type;
  @SerializedName("label") public String label;
  @SerializedName("message") public String message;
  @SerializedName("disabled") public Boolean disabled;

  public Boolean getDisabled() {
    return disabled;
  }

  public String getLabel() {
    return label;
  }

  public String getMessage() {
    return message;
  }

  public String getType() {
    return type;
  }
}
