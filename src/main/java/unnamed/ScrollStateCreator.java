/*
 * Parcelable creator that rebuilds NestedScrollView.SavedState from a parcel and allocates
 * SavedState arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.widget.NestedScrollView;

public final class ScrollStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new NestedScrollView.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new NestedScrollView.SavedState[i];
    }
}
