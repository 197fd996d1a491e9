/*
 * Parcelable.Creator for NewsSummary. It rebuilds one through the Parcel constructor or allocates
 * an array of the requested length with null slots.
 */
package app.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class NewsSummaryCreator implements Parcelable.Creator<NewsSummary> {
    NewsSummaryCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public NewsSummary createFromParcel(Parcel parcel) {
        return new NewsSummary(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public NewsSummary[] newArray(int i11) {
        return new NewsSummary[i11];
    }
}
