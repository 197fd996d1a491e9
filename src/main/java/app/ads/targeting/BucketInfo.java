/*
 * Gson model for a bucket label, a ratio and immersive and navbar flags. Its boxed types stay null
 * when the JSON omits a field, so readers must handle null.
 */
package app.ads.targeting;

import com.google.gson.annotations.SerializedName;

public class BucketInfo {

  @SerializedName("bucket")
  private String bucket;

  @SerializedName("ratio")
  private Float ratio;

  @SerializedName("immersive")
  private Boolean immersive;

  @SerializedName("navbar")
  private Boolean navbar;

  public String getBucket() {
    return bucket;
  }

  public Boolean getImmersive() {
    return immersive;
  }

  public Boolean getNavbar() {
    return navbar;
  }

  public Float getRatio() {
    return ratio;
  }
}
