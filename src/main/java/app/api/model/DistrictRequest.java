/*
 * Carries one district code, which Gson writes under the JSON key district_code; the no-argument
 * constructor leaves it null.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class DistrictRequest {
    @SerializedName("district_code")
    String districtCode;

    public DistrictRequest(String districtCode) {
        this.districtCode = districtCode;
    }

    public DistrictRequest() {
    }
}
