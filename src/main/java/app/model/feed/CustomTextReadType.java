/*
 * Gson type token for List<CustomText>, used by CustomText.parseCustomTexts.
 */
package app.model.feed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CustomTextReadType extends TypeToken<List<CustomText>> {
    CustomTextReadType() {
    }
}
