/*
 * Pairs a type string with a value of any kind, built either by Gson or by the two-argument
 * constructor; it has no getters.
 */
package app.payload.action;

import com.google.gson.annotations.SerializedName;

public class TypeValue {

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private Object value;

    public TypeValue() {
        // For JSON conversion
    }

    public TypeValue(String type, Object value) {
        this.type = type;
        this.value = value;
    }
}
