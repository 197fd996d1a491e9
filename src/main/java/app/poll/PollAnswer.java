/*
 * Gson model that pairs a question id with a chosen option; Gson uses the empty constructor and
 * callers use the two-argument one.
 */
package app.poll;

import com.google.gson.annotations.SerializedName;

public class PollAnswer {
  @SerializedName("question_id") private String questionId;
  @SerializedName("option") private String option;

  public PollAnswer() {
  }

  public PollAnswer(String id, String option) {
    this.questionId = id;
    this.option = option;
  }
}
