/*
 * Gson model for a relevancy tag from the server. The label and tag are shown with a question and
 * answer options. It also carries the user's preference, a sync time, a priority, a tenant and a
 * version. All fields are public and boxed, so absent keys read as null through both the fields
 * and the getters.
 */
package app.tag;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelevancyTag {

  @SerializedName("preference") public String preference;
  /**
   * Boxed Long, so an absent sync time is null rather than 0.
   */
  @SerializedName("sync_time") public Long syncTime;
  @SerializedName("label") public String label;
  @SerializedName("tag") public String tag;
  /**
   * Each option carries its own label, message and disabled flag.
   */
  @SerializedName("options") public List<TagOption> options;
  @SerializedName("priority") public Integer priority;
  @SerializedName("question") public String question;
  @SerializedName("tenant") public String tenant;
  @SerializedName("version") public Integer version;

  public String getLabel() {
    return label;
  }

  public List<TagOption> getOptions() {
    return options;
  }

  public String getPreference() {
    return preference;
  }

  public Integer getPriority() {
    return priority;
  }

  public String getQuestion() {
    return question;
  }

  public Long getSyncTime() {
    return syncTime;
  }

  public String getTag() {
    return tag;
  }

  public String getTenant() {
    return tenant;
  }

  public Integer getVersion() {
    return version;
  }
}
