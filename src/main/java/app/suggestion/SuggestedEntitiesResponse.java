/*
 * Gson wrapper for the suggested_entities list. Each entry holds a text and a numeric score, read
 * through getText or the public fields.
 */
package app.suggestion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestedEntitiesResponse {
  @SerializedName("suggested_entities") private List<SuggestedEntity> suggestedEntities;

  public List<SuggestedEntity> getSuggestedEntities() {
    return suggestedEntities;
  }


  /**
   * This is a non-static inner class, so every instance belongs to an enclosing response.
   */
  public class SuggestedEntity {
    @SerializedName("text")
    public String text;
    @SerializedName("score")
    public double score;

    public String getText() {
      return text;
    }
  }

}
