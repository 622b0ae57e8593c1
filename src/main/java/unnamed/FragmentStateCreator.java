/*
 * Parcelable.Creator that rebuilds FragmentState objects from a Parcel and allocates FragmentState
 * arrays of the requested size when saved fragment state is restored.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentState;

public final class FragmentStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new FragmentState(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new FragmentState[size];
    }
}
