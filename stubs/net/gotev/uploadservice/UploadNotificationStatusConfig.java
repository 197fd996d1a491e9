// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice), which no registry here serves.
package net.gotev.uploadservice;

import java.util.ArrayList;

/**
 * How the upload notification looks in one state. The stand-in shows no notifications.
 */
public class UploadNotificationStatusConfig {

    public String message;

    public int iconResourceID = android.R.drawable.ic_menu_upload;

    public int iconColorResourceID;

    public final ArrayList<UploadNotificationAction> actions = new ArrayList<>(3);
}
