/*
 * Wraps FollowAction entries under follow_details and builds them from stored Profile rows.
 */
package app.api.opinion;

import com.jalritor.app.database.dao.Profile;
import com.jalritor.app.utils.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FollowRequest {
    @SerializedName("follow_details")
    List<FollowAction> followDetails;

    public FollowRequest(List<FollowAction> followDetails) {
        this.followDetails = followDetails;
    }

    /**
     * Maps each profile in order: a verified flag of true gives FOLLOW, and false or null gives
     * UNFOLLOW. The profile name becomes the followed user id and its creation time the event
     * time.
     */
    public static List<FollowAction> toFollowDetails(List<Profile> profiles) {
        List<FollowAction> items = new ArrayList<>();
        for (Profile profile : profiles) {
            String state = FollowAction.UNFOLLOW_STATE;
            if (ObjectUtils.defaultIfNull(profile.getVerified(), false)) {
                state = FollowAction.FOLLOW_STATE;
            }
            items.add(new FollowAction(state, profile.getName(), profile.getCreatedAt()));
        }
        return items;
    }
}
