/*
 * Carries one match's teams, timing, polling and branding values as Gson-mapped fields, with JSON
 * round-trip helpers and a comparison against a LiveScore. toJson and fromJson go through the
 * application's prefs helper, and fromJson gets its target type from MatchDetailsTypeToken. Both
 * log failures, including IncompatibleClassChangeError, and return null. The team setters let
 * callers overwrite the four team fields after parsing; isSameMatch compares exactly those fields.
 */
package app.ads.slots;

import android.text.TextUtils;

import app.model.livescore.LiveScore;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.google.gson.annotations.SerializedName;

public class MatchDetails {
    /**
     * Each field stays null when its key is absent from the JSON. Nothing here validates the
     * values or fills defaults.
     */
    @SerializedName("match_id")
    private String matchId;
    @SerializedName("start_time")
    private Long startTime;
    @SerializedName("end_time")
    private Long endTime;
    @SerializedName("team1_logo")
    private String team1Logo;
    @SerializedName("team2_logo")
    private String team2Logo;
    @SerializedName("team2_name")
    private String team2Name;
    @SerializedName("team1_name")
    private String team1Name;
    @SerializedName("polling_interval")
    private Long pollingInterval;
    @SerializedName("campaign")
    private String campaign;
    @SerializedName("brand_logo")
    private String brandLogo;
    @SerializedName("category_background_image")
    private String categoryBackgroundImage;
    @SerializedName("background_color")
    private String backgroundColor;
    @SerializedName("click_url")
    private String clickUrl;

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setTeam1Logo(String str) {
        this.team1Logo = str;
    }

    public void setTeam1Name(String str) {
        this.team1Name = str;
    }

    public void setTeam2Logo(String str) {
        this.team2Logo = str;
    }

    public void setTeam2Name(String str) {
        this.team2Name = str;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public String getMatchId() {
        return this.matchId;
    }

    public Long getPollingInterval() {
        return this.pollingInterval;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public String getTeam1Logo() {
        return this.team1Logo;
    }

    public String getTeam1Name() {
        return this.team1Name;
    }

    public String getTeam2Logo() {
        return this.team2Logo;
    }

    public String getTeam2Name() {
        return this.team2Name;
    }

    /**
     * Null input returns null without logging. Only a serializer failure is logged.
     */
    public static String toJson(MatchDetails matchDetails) {
        if (matchDetails == null) {
            return null;
        }
        try {
            return InShortsApp.getInstance().getPrefs().toJson(matchDetails);
        } catch (Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException("MatchLiveData", "exception in toJson", e);
            return null;
        }
    }

    public String getBrandLogo() {
        return this.brandLogo;
    }

    public String getCampaign() {
        return this.campaign;
    }

    public String getCategoryBackgroundImage() {
        return this.categoryBackgroundImage;
    }

    public String getClickUrl() {
        return this.clickUrl;
    }

    /**
     * No validity check runs after parsing, so any non-empty JSON that parses yields an instance,
     * possibly with every field null.
     */
    public static MatchDetails fromJson(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            return (MatchDetails) InShortsApp.getInstance().getPrefs().fromJson(str, new MatchDetailsTypeToken().getType());
        } catch (Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException("MatchLiveData", "exception in fromJson", e);
            return null;
        }
    }

    /**
     * Returns true only when all four team names and logos on matchDetails are non-null and each
     * equals the LiveScore value. Example: identical names but a different team2 logo gives false.
     * On the LiveScore side, a null team2 name or team1 logo also gives false, through
     * String.equals(null).
     */
    public static boolean isSameMatch(MatchDetails matchDetails, LiveScore liveScore) {
        if (matchDetails == null || liveScore == null || matchDetails.getTeam1Name() == null || matchDetails.getTeam1Logo() == null || matchDetails.getTeam2Name() == null || matchDetails.getTeam2Logo() == null || liveScore.getTeam1Name() == null || liveScore.getTeam2Logo() == null || !matchDetails.getTeam1Name().equals(liveScore.getTeam1Name()) || !matchDetails.getTeam2Name().equals(liveScore.getTeam2Name()) || !matchDetails.getTeam1Logo().equals(liveScore.getTeam1Logo()) || !matchDetails.getTeam2Logo().equals(liveScore.getTeam2Logo())) {
            return false;
        }
        return true;
    }
}
