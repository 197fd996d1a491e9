/*
 * Subclasses TypeToken so MatchDetails.fromJson can hand Gson the MatchDetails type.
 */
package app.ads.slots;

import com.google.gson.reflect.TypeToken;

final class MatchDetailsTypeToken extends TypeToken<MatchDetails> {
    MatchDetailsTypeToken() {
    }
}
