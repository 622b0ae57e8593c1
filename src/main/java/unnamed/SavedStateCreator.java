/*
 * Parcelable creator that rebuilds FragmentTabHost saved state from a parcel and makes typed
 * arrays of it, which Android uses when restoring a tab host.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentTabHost;

public final class SavedStateCreator implements Parcelable.Creator<FragmentTabHost.SavedState> {

    @Override
    public FragmentTabHost.SavedState createFromParcel(Parcel parcel) {
        return new FragmentTabHost.SavedState(parcel);
    }

    @Override
    public FragmentTabHost.SavedState[] newArray(int i) {
        return new FragmentTabHost.SavedState[i];
    }
}
