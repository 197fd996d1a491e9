/*
 * Gson wrapper for the card_details list. It converts the list into stored LiveCard rows and drops
 * entries that are null or fail CardDetail.toEntity.
 */
package app.suggestion;

import com.jalritor.app.database.dao.LiveCard;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CardDetailsResponse {
  @SerializedName("card_details") private List<CardDetail> cardDetails;

  /**
   * Returns an empty list, never null, when the key is absent. Surviving cards keep their response
   * order until the sort.
   */
  public List<LiveCard> toEntities() {
    List<LiveCard> entities = new ArrayList<>();
    if (cardDetails == null) return entities;
    for (CardDetail cardDetail : cardDetails) {
      LiveCard card = null;
      if (cardDetail != null) {
        card = cardDetail.toEntity();
      }
      if (card != null) entities.add(card);
    }
    // Sorts in ascending order of each LiveCard's getEndDay value.
    if(!entities.isEmpty())
      Collections.sort(entities, (lhs, rhs) -> Integer.compare(lhs.getEndDay(), rhs.getEndDay()));
    return entities;
  }
}
