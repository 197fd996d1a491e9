/*
 * Gson model pairing a package name with an ActionParams block; both stay null when their keys are
 * absent, so a caller checks them before use.
 */
package app.payload.action;

import com.google.gson.annotations.SerializedName;

public class PackageAction {

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("params")
    private ActionParams params;

    public PackageAction() {
    }

    public String getPackageName() {
        return packageName;
    }

    public ActionParams getParams() {
        return params;
    }
}
