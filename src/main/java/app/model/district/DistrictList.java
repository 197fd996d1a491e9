/*
 * Gson wrapper whose districts array is read into a list of District records.
 */
package app.model.district;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistrictList {
    @SerializedName("districts")
    public List<District> districts;
}
