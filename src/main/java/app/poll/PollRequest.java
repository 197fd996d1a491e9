/*
 * Gson request body that carries the list of question ids whose polls are wanted.
 */
package app.poll;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollRequest {
  @SerializedName("question_ids") private List<String> questionIds;

  public PollRequest(){}
  public PollRequest(List<String> ids) {
    questionIds = ids;
  }
}
