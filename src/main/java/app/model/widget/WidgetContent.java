/*
 * One content block of a publication: a type string plus a map of properties, with tests for the
 * TEXT and IMAGE types.
 */
package app.model.widget;

import com.google.gson.annotations.SerializedName;

public class WidgetContent {
    @SerializedName("type")
    public String type;

    @SerializedName("property_map")
    public PropertyMap propertyMap;

    /**
     * The literal comes first, so a null type gives false rather than an exception.
     */
    public boolean isText() {
        return "TEXT".equals(type);
    }

    public boolean isImage() {
        return "IMAGE".equals(type);
    }

    public static class PropertyMap {
        @SerializedName("IMAGE_SRC")
        public String imageSrc;

        @SerializedName("VIDEO_SRC")
        public String videoSrc;

        @SerializedName("TEXT_VALUE")
        public String textValue;
    }
}
