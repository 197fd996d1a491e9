/*
 * Gson model for one live card from the server. toEntity turns it into a stored LiveCard only when
 * the card is complete. Any failed check returns null rather than throwing, and
 * CardDetailsResponse skips those nulls.
 */
package app.suggestion;

import android.text.TextUtils;

import app.feed.model.Language;

import com.jalritor.app.database.dao.LiveCard;
import com.google.gson.annotations.SerializedName;

public class CardDetail {
  @SerializedName("id") private String id;
  @SerializedName("name") private String name;
  @SerializedName("rank") private int rank;
  @SerializedName("type") private String type;
  @SerializedName("tenant") private String tenant;
  @SerializedName("day_image_url") private String dayImageUrl;
  @SerializedName("day_image_height") private int dayImageHeight;
  @SerializedName("day_image_width") private int dayImageWidth;
  @SerializedName("night_image_url") private String nightImageUrl;
  @SerializedName("night_image_height") private int nightImageHeight;
  @SerializedName("night_image_width") private int nightImageWidth;

  public CardDetail() {
  }

  /**
   * Checks run in this order: id present, type exactly "LIVE_CARD_NATIVE", both image URLs
   * present, and all four dimensions positive. Example: a day width of 0 returns null even if
   * everything else is valid.
   */
  public LiveCard toEntity() {
    if (TextUtils.isEmpty(id)) {
      return null;
    } else if (!"LIVE_CARD_NATIVE".equals(type)) {
      return null;
    } else if (TextUtils.isEmpty(dayImageUrl)
        || TextUtils.isEmpty(nightImageUrl)
        || dayImageHeight <= 0
        || dayImageWidth <= 0
        || nightImageHeight <= 0
        || nightImageWidth <= 0) {
      return null;
    } else {
      // The tenant is a display name that is mapped to a Language. An unmatched name returns null,
      // so the card is dropped.
      Language language = Language.fromDisplayName(getTenant());
      if (language == null) return null;
      return new LiveCard(null, id, language.getCode(),
          type, name, dayImageUrl, nightImageUrl, dayImageHeight, dayImageWidth, nightImageHeight,
          nightImageWidth, rank);
    }
  }

  public String getTenant() {
    return tenant;
  }
}
