// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice), which no registry here serves.
package net.gotev.uploadservice;

/**
 * The notification settings of an upload, per state. The stand-in shows no notifications.
 */
public final class UploadNotificationConfig {

    private String notificationChannelId;

    private boolean ringToneEnabled;

    private boolean clearOnActionForAllStatuses;

    /**
     * The library's constructor gives each of the four states a default message; here every
     * message starts null.
     */
    private final UploadNotificationStatusConfig progress = new UploadNotificationStatusConfig();

    private final UploadNotificationStatusConfig completed = new UploadNotificationStatusConfig();

    private final UploadNotificationStatusConfig error = new UploadNotificationStatusConfig();

    private final UploadNotificationStatusConfig cancelled = new UploadNotificationStatusConfig();

    public final UploadNotificationConfig setNotificationChannelId(String channelId) {
        notificationChannelId = channelId;
        return this;
    }

    public final UploadNotificationConfig setRingToneEnabled(Boolean enabled) {
        ringToneEnabled = enabled;
        return this;
    }

    public final UploadNotificationConfig setClearOnActionForAllStatuses(boolean clearOnAction) {
        clearOnActionForAllStatuses = clearOnAction;
        return this;
    }

    public UploadNotificationStatusConfig getProgress() {
        return progress;
    }

    public UploadNotificationStatusConfig getCompleted() {
        return completed;
    }

    public UploadNotificationStatusConfig getError() {
        return error;
    }

    public UploadNotificationStatusConfig getCancelled() {
        return cancelled;
    }
}
