/*
 * Wraps a TagRelevancy list under the JSON key tags; the list is stored by reference, and null
 * stays null.
 */
package app.api.model;

import app.tag.TagRelevancy;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagsRequest {
    @SerializedName("tags")
    public List<TagRelevancy> tags = null;

    public TagsRequest(List<TagRelevancy> tags) {
        this.tags = tags;
    }
}
