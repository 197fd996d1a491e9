/*
 * Gson type token for List<CustomText>, used by CustomText.toJson.
 */
package app.model.feed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CustomTextWriteType extends TypeToken<List<CustomText>> {
    CustomTextWriteType() {
    }
}
