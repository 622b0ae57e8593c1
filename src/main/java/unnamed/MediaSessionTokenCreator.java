/*
 * Parcel creator that rebuilds MediaSessionCompat.Token objects, wrapping either a parcelable or a
 * binder read from the parcel.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaSessionTokenCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        Object inner;
        // On API 21 and later the token holds a parcelable; older releases carry a binder, so the
        // read must match the running API level.
        if (Build.VERSION.SDK_INT >= 21) {
            inner = in.readParcelable(null);
        } else {
            inner = in.readStrongBinder();
        }
        return new MediaSessionCompat.Token(inner);
    }

    @Override
    public Object[] newArray(int size) {
        return new MediaSessionCompat.Token[size];
    }
}
