/*
 * Parcelable creator that rebuilds TagGroup's saved state through its parcel constructor and
 * allocates typed arrays of the requested size for the framework.
 */
package com.jalritor.app.ui.customView;

import android.os.Parcel;
import android.os.Parcelable;

final class TagGroupStateCreator implements Parcelable.Creator<TagGroup.TagGroupSavedState> {
    @Override
    public TagGroup.TagGroupSavedState createFromParcel(Parcel parcel) {
        return new TagGroup.TagGroupSavedState(parcel);
    }

    @Override
    public TagGroup.TagGroupSavedState[] newArray(int size) {
        return new TagGroup.TagGroupSavedState[size];
    }
}
