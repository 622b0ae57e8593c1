/*
 * Rebuilds BottomNavigationPresenter.SavedState objects from a Parcel and allocates typed arrays
 * of them, as Android's Parcelable machinery needs when it restores saved state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.internal.BottomNavigationPresenter;

public final class BottomNavigationSavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new BottomNavigationPresenter.SavedState(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new BottomNavigationPresenter.SavedState[size];
    }
}
