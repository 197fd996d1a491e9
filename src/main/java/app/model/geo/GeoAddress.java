/*
 * Gson model of a location with coordinates, locality, sub-admin and admin area, postal code and
 * district code; every field is a boxed or reference type, so each stays null when its key is
 * absent.
 */
package app.model.geo;

import com.google.gson.annotations.SerializedName;

public class GeoAddress {

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("latitude")
    public Double latitude;

    @SerializedName("locality")
    public String locality;

    @SerializedName("sub_admin_area")
    public String subAdminArea;

    @SerializedName("admin_area")
    public String adminArea;

    @SerializedName("postal_code")
    public String postalCode;

    @SerializedName("district_code")
    public String districtCode;

    public GeoAddress() {
        // For JSON conversion
    }
}
