/*
 * Gson model pairing an action type string with an ActionParams block, the same params shape used
 * by PackageAction.
 */
package app.payload.action;

import com.google.gson.annotations.SerializedName;

public class TypedAction {

    @SerializedName("action_type")
    private String actionType;

    @SerializedName("params")
    private ActionParams params;

    public TypedAction() {
    }

    public String getActionType() {
        return actionType;
    }

    public ActionParams getParams() {
        return params;
    }
}
