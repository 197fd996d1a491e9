/*
 * Lightweight, parcelable reference to one article: ids, tenant, country, title, image, creation
 * time, CDN URL and version. It is built by NewsItem.toSummary, filled by Gson, created from only
 * an old hash id, or rebuilt from a Parcel. isValid checks the hash id, tenant and country code,
 * resolving the last two through the Language and CountryCode lookups. writeToParcel and the
 * Parcel constructor must stay in the same field order.
 */
package app.model.feed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.feed.model.CountryCode;
import app.feed.model.Language;

import com.google.gson.annotations.SerializedName;

public class NewsSummary implements Parcelable {
    /**
     * Android's Parcelable contract requires this; it delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<NewsSummary> CREATOR = new NewsSummaryCreator();

    @SerializedName("hash_id")
    private String hashId;

    @SerializedName("old_hash_id")
    private String oldHashId;

    @SerializedName("tenant")
    private String tenant;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("version")
    private int version;

    /**
     * Primitive, so NewsItem.toSummary maps a missing timestamp to 0.
     */
    @SerializedName("created_at")
    private long createdAt;

    @SerializedName("title")
    private String title;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("news_cdn_url")
    private String newsCdnUrl;

    /**
     * Null-safe; true only for a non-empty old hash id, the one field fromOldHashId sets.
     */
    public static boolean hasOldHashId(NewsSummary summary) {
        return summary != null && !TextUtils.isEmpty(summary.oldHashId);
    }

    /**
     * Title, image, old hash id and timestamp are not checked. Example: a non-empty tenant that
     * Language.fromDisplayName does not know gives false.
     */
    public static boolean isValid(NewsSummary summary) {
        if (summary == null || TextUtils.isEmpty(summary.hashId) || TextUtils.isEmpty(summary.tenant) || TextUtils.isEmpty(summary.countryCode)) {
            return false;
        }
        Language curLanguage = Language.fromDisplayName(summary.tenant);
        CountryCode countryCode = CountryCode.fromCode(summary.countryCode);
        if (curLanguage == null || countryCode == null) {
            return false;
        }
        return true;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getHashId() {
        return this.hashId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getNewsCdnUrl() {
        return this.newsCdnUrl;
    }

    public String getOldHashId() {
        return this.oldHashId;
    }

    public String getTenant() {
        return this.tenant;
    }

    public String getTitle() {
        return this.title;
    }

    public int getVersion() {
        return this.version;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hashId);
        dest.writeString(this.oldHashId);
        dest.writeString(this.tenant);
        dest.writeString(this.countryCode);
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
        dest.writeLong(this.createdAt);
        dest.writeString(this.newsCdnUrl);
        dest.writeInt(this.version);
    }

    public NewsSummary(String hashId, String oldHashId, String tenant, String countryCode, String title, String imageUrl, long createdAt, String newsCdnUrl, int version) {
        this.hashId = hashId;
        this.oldHashId = oldHashId;
        this.tenant = tenant;
        this.countryCode = countryCode;
        this.title = title;
        this.imageUrl = imageUrl;
        this.createdAt = createdAt;
        this.newsCdnUrl = newsCdnUrl;
        this.version = version;
    }

    public NewsSummary() {
    }

    /**
     * Leaves every other field null or 0, so isValid returns false for the result, while
     * hasOldHashId is true when the id is non-empty.
     */
    public static NewsSummary fromOldHashId(String oldHashId) {
        NewsSummary summary = new NewsSummary();
        summary.oldHashId = oldHashId;
        return summary;
    }

    /**
     * Reads in writeToParcel's order; changing one side without the other shifts every later
     * field.
     */
    protected NewsSummary(Parcel in) {
        this.hashId = in.readString();
        this.oldHashId = in.readString();
        this.tenant = in.readString();
        this.countryCode = in.readString();
        this.title = in.readString();
        this.imageUrl = in.readString();
        this.createdAt = in.readLong();
        this.newsCdnUrl = in.readString();
        this.version = in.readInt();
    }
}
