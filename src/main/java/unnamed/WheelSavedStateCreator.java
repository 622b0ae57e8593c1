/*
 * Parcel creator that rebuilds LProgressWheel.WheelSavedState from a parcel and allocates typed
 * arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import ir.zennetro.presentation.components.LProgressWheel;

public final class WheelSavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new LProgressWheel.WheelSavedState(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new LProgressWheel.WheelSavedState[size];
    }
}
