/*
 * Parcelable creator that rebuilds PlaybackStateCompat objects from a parcel and allocates typed
 * arrays of them for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.PlaybackStateCompat;

public final class PlaybackStateCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return new PlaybackStateCompat(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return new PlaybackStateCompat[size];
	}
}
