/*
 * Parcelable.Creator that rebuilds ParcelableVolumeInfo objects from a Parcel and allocates typed
 * arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.ParcelableVolumeInfo;

public final class ParcelableVolumeInfoCreator implements Parcelable.Creator {
    public ParcelableVolumeInfoCreator() {
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Reading the fields is left to the ParcelableVolumeInfo constructor.
        return new ParcelableVolumeInfo(in);
    }

    @Override
    public Object[] newArray(int size) {
        // The returned array is typed but holds only nulls.
        return new ParcelableVolumeInfo[size];
    }
}
