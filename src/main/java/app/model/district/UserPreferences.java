/*
 * Holds the user's preference tags as read from JSON and turns them into Article2 entities ordered
 * by rank. toEntities hands the held list to the static convertToEntities, which can also be
 * called on any tag list. That method filters the tags, strips HTML from their labels, builds one
 * entity per kept tag stamped with the given language and country codes, then sorts the result.
 */
package app.model.district;

import android.text.Html;
import android.text.TextUtils;

import com.jalritor.app.database.dao.Article2;
import com.google.gson.annotations.SerializedName;
import app.suggestion.SuggestedTag;
import app.feed.model.CountryCode;
import app.feed.model.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserPreferences {

    @SerializedName("user_preferences")
    public List<SuggestedTag> userPreferences;

    /**
     * Starts with an empty list, so a fresh instance converts to an empty result.
     */
    public UserPreferences() {
        // For JSON conversion
        userPreferences = new ArrayList<>();
    }

    public List<Article2> toEntities(final Language language, final CountryCode countryCode) {
        return convertToEntities(userPreferences, language, countryCode);
    }

    public static List<Article2> convertToEntities(
            final List<SuggestedTag> tags,
            final Language language,
            final CountryCode countryCode) {
        final List<Article2> users = new ArrayList<>();

        // A null tag list gives an empty result. Tags that are null or lack a label or tag value
        // are skipped.
        if (tags != null) {
            for (final SuggestedTag tag : tags) {
                if (tag != null && !TextUtils.isEmpty(tag.label) && !TextUtils.isEmpty(tag.tag)) {
                    // Html.fromHtml drops the markup, so a label such as "<b>Sports</b>" is stored
                    // as "Sports".
                    final String strippedName = Html.fromHtml(tag.label).toString();
                    // Each kept tag gets a null first argument and the constant "USER_PREFERENCE".
                    // Language and countryCode are dereferenced here for every kept tag, so
                    // neither may be null once any tag passes the filter.
                    users.add(new Article2(null, tag.tag, strippedName, tag.type, "USER_PREFERENCE", tag.priority, language.getCode(), countryCode.getCode(), tag.imageUrl, tag.nightImageUrl));
                }
            }
        }

        // Sort it by rank
        if (!users.isEmpty()) {
            // Ascending order: ranks 3, 1, 2 come out as 1, 2, 3.
            Collections.sort(users, (o1, o2) -> Integer.compare(o1.getRank(), o2.getRank()));
        }

        return users;
    }
}
