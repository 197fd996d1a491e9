/*
 * Gson wrapper for the poll_list array; getPollList returns null when the key is absent.
 */
package app.poll;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollListResponse {

  @SerializedName("poll_list") private List<PollItem> pollList;

  public List<PollItem> getPollList() {
    return pollList;
  }
}
