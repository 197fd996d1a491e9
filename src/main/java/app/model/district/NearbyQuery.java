/*
 * Request body for a paged district lookup around a coordinate, carrying latitude, longitude, a
 * result cap and a page number.
 */
package app.model.district;

import com.google.gson.annotations.SerializedName;

/**
 * District search query class
 */

public class NearbyQuery {

    @SerializedName("max_limit")
    public Integer maxLimit;

    @SerializedName("latitide")
    public Double latitude;

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("page")
    public Integer page;

    /**
     * Empty constructor leaves all four fields null.
     */
    public NearbyQuery() {
    }

    /**
     * Takes latitude and longitude first, then maxLimit and page, an order that differs from the
     * field declarations.
     */
    public NearbyQuery(final Double latitude, final Double longitude, final Integer maxLimit, final Integer page) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.maxLimit = maxLimit;
        this.page = page;
    }
}
