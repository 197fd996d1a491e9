/*
 * Records one follow event as a state string, the acted-on user's id and the event time, which
 * Gson writes as state, follow_user_id and event_time; the state comes from one of the two
 * constants.
 */
package app.api.opinion;

import com.google.gson.annotations.SerializedName;

public class FollowAction {
    public static String FOLLOW_STATE = "FOLLOW";
    public static String UNFOLLOW_STATE = "UNFOLLOW";

    @SerializedName("state")
    private String state;
    @SerializedName("follow_user_id")
    private String followUserId;
    @SerializedName("event_time")
    private Long eventTime;

    public FollowAction(String state, String followUserId, Long eventTime) {
        this.state = state;
        this.followUserId = followUserId;
        this.eventTime = eventTime;
    }
}
