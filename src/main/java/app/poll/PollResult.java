/*
 * Gson model for one poll option's result; PollItem reads its percent and count, and both are 0
 * when absent.
 */
package app.poll;

import com.google.gson.annotations.SerializedName;

public class PollResult {

  @SerializedName("tag") private String tag;
  @SerializedName("answered_percent") private int answeredPercent;
  @SerializedName("answered_count") private int answeredCount;

  public int getAnsweredCount() {
    return answeredCount;
  }

  public int getAnsweredPercent() {
    return answeredPercent;
  }
}
