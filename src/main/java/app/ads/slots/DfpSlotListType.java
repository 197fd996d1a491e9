/*
 * Gson TypeToken keeping the List<DfpSlot> generic type past erasure.
 */
package app.ads.slots;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class DfpSlotListType extends TypeToken<List<DfpSlot>> {
}
