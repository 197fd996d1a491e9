/*
 * Wraps a list of hash ids that Gson writes under hash_ids; the constructor stores the given list
 * reference rather than a copy.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HashIdsRequest {
    @SerializedName("hash_ids")
    private List<String> hashIds;

    public HashIdsRequest(List<String> hashIds) {
        this.hashIds = hashIds;
    }

    public HashIdsRequest() {
    }
}
