/*
 * Parcelable creator that rebuilds AppBarLayout.BaseBehavior.SavedState from a parcel; the
 * overload without a class loader passes null, and newArray returns a typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;

public final class SavedStateCreator4 implements Parcelable.ClassLoaderCreator {
    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new AppBarLayout.BaseBehavior.SavedState(parcel, classLoader);
    }

    @Override
    public Object[] newArray(int size) {
        return new AppBarLayout.BaseBehavior.SavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new AppBarLayout.BaseBehavior.SavedState(parcel, null);
    }
}
