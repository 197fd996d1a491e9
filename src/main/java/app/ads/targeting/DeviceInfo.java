/*
 * Gson model describing the device: a device string, SDK level, screen size in pixels and inches,
 * and the bucket, ratio, navbar and immersive values also found in BucketInfo. Its fields are
 * primitives, so absent values read as 0 or false rather than null.
 */
package app.ads.targeting;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

  @SerializedName("device")
  private String device;

  @SerializedName("android_sdk_version")
  private int androidSdkVersion;

  @SerializedName("screen_width_px")
  private int screenWidthPx;
  @SerializedName("screen_height_px")
  private int screenHeightPx;
  @SerializedName("screen_size_in")
  private float screenSizeIn;
  @SerializedName("bucket")
  private String bucket;
  @SerializedName("ratio")
  private float ratio;
  @SerializedName("navbar")
  private boolean navbar;
  @SerializedName("immersive")
  private boolean immersive;


  public DeviceInfo() {

  }

  /**
   * Sets all nine fields in their declared order.
   */
  public DeviceInfo(String device, int androidSdkVersion, int screenWidthPx, int screenHeightPx,
      float screenSizeIn, String bucket, float ratio, boolean navbar,
      boolean immersive) {
    this.device = device;
    this.androidSdkVersion = androidSdkVersion;
    this.screenWidthPx = screenWidthPx;
    this.screenHeightPx = screenHeightPx;
    this.screenSizeIn = screenSizeIn;
    this.bucket = bucket;
    this.ratio = ratio;
    this.navbar = navbar;
    this.immersive = immersive;
  }
}
