/*
 * Gson model of a two-team score update with status, header and comment text, each team's logo,
 * name, score and overs, and an end time. The static toJson and fromJson convert it to and from a
 * JSON string through the object returned by InShortsApp.getInstance().getPrefs(), with
 * LiveScoreType supplying the target type for parsing. Both return null instead of throwing and
 * log any failure through CrashLogger.
 */
package app.model.livescore;

import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.google.gson.annotations.SerializedName;

public class LiveScore {
    @SerializedName("hash")
    public String hash;
    @SerializedName("status")
    public String status;
    @SerializedName("header_text")
    public String headerText;
    @SerializedName("comment")
    public String comment;
    @SerializedName("comment_unformatted")
    public String commentUnformatted;
    /**
     * Team names and logos are private and read only through getters, while the other fields are
     * also public.
     */
    @SerializedName("team1_logo")
    private String team1Logo;
    @SerializedName("team1_name")
    private String team1Name;
    @SerializedName("team1_score")
    public String team1Score;
    @SerializedName("team1_over")
    public String team1Over;
    @SerializedName("team2_logo")
    private String team2Logo;
    @SerializedName("team2_name")
    private String team2Name;
    @SerializedName("team2_score")
    public String team2Score;
    @SerializedName("team2_over")
    public String team2Over;
    /**
     * Primitive, so a missing end_time reads as 0.
     */
    @SerializedName("end_time")
    public long endTime;

    public String getComment() {
        return comment;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getHash() {
        return hash;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getStatus() {
        return status;
    }

    public String getTeam1Logo() {
        return team1Logo;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public String getTeam1Over() {
        return team1Over;
    }

    public String getTeam1Score() {
        return team1Score;
    }

    public String getTeam2Logo() {
        return team2Logo;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public String getTeam2Over() {
        return team2Over;
    }

    public String getTeam2Score() {
        return team2Score;
    }

    /**
     * Returns null for a null score or when serialization fails.
     */
    public static String toJson(LiveScore livescore) {
        if (livescore == null) {
            return null;
        }

        try {
            return InShortsApp.getInstance().getPrefs().toJson(livescore);
        } catch (Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException("LiveScoreResponse", "exception in toJson", e);
        }
        return null;
    }

    /**
     * Null or empty input returns null without touching the serializer; otherwise LiveScoreType
     * gives the full generic type for parsing.
     */
    public static LiveScore fromJson(final String json) {
        try {
            if (TextUtils.isEmpty(json)) {
                return null;
            } else {
                return InShortsApp.getInstance().getPrefs().fromJson(json, new LiveScoreType().getType());
            }
        } catch (Exception | IncompatibleClassChangeError e) {
            // A parse failure is logged under the same tag as toJson and ends in null.
            CrashLogger.logErrorException("LiveScoreResponse", "exception in fromJson", e);
        }
        return null;
    }
}
