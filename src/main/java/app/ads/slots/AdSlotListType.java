/*
 * Gson TypeToken keeping the List<AdMobSlot> generic type past erasure.
 */
package app.ads.slots;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AdSlotListType extends TypeToken<List<AdMobSlot>> {
}
