/*
 * Gson model of a published widget item: a timestamp, ids, links, tenant, vendor, images, author,
 * title, state and an ordered array of WidgetContent blocks.
 */
package app.model.widget;

import com.google.gson.annotations.SerializedName;

public class Publication {
    /**
     * Boxed, so it stays null when the JSON leaves it out.
     */
    @SerializedName("published_at")
    public Long publishedAt;

    @SerializedName("id")
    public String id;

    @SerializedName("hash_id")
    public String hashId;

    @SerializedName("web_link")
    public String webLink;

    @SerializedName("repo_link")
    public String repoLink;

    @SerializedName("tenant")
    public String tenant;

    @SerializedName("vendor")
    public String vendor;

    @SerializedName("banner_image_url")
    public String bannerImageUrl;

    @SerializedName("logo_image_url")
    public String logoImageUrl;

    @SerializedName("logo_image_background")
    public String logoImageBackground;

    @SerializedName("author")
    public String author;

    @SerializedName("title")
    public String title;

    @SerializedName("state")
    public String state;

    /**
     * An array rather than a list, kept in JSON order; it is null when the key is absent.
     */
    @SerializedName("content")
    public WidgetContent[] content;
}
