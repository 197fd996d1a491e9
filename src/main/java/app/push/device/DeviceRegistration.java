/*
 * Gson request body that registers this device for push. It holds the ids and token passed to the
 * four-argument constructor, plus two constants.
 */
package app.push.device;

import com.google.gson.annotations.SerializedName;

public class DeviceRegistration {
  @SerializedName("installation_id") private String installationId;
  @SerializedName("device_token") private String deviceToken;
  /**
   * This field and push_notification_status are final with fixed values, so each serialized
   * registration reports an Android device with push enabled.
   */
  @SerializedName("device_type") private final String deviceType = "ANDROID";
  @SerializedName("inshorts_device_id") private String appDeviceId;
  @SerializedName("push_notification_status") private final boolean pushNotificationStatus = true;
  @SerializedName("tenant") private String tenant;

  public DeviceRegistration(String appDeviceId, String deviceToken, String installationId,
      String tenant) {
    this.appDeviceId = appDeviceId;
    this.deviceToken = deviceToken;
    this.installationId = installationId;
    this.tenant = tenant;
  }

  public DeviceRegistration() {
  }
}
