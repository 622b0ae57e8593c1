/*
 * Rebuilds CoordinatorLayout saved state from a Parcel for the Parcelable framework. The overload
 * without a loader passes a null class loader, the other forwards the caller's loader, and
 * newArray returns empty typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;

public final class CoordinatorSavedStateCreator implements Parcelable.ClassLoaderCreator<CoordinatorLayout.SavedState> {

	@Override
	public CoordinatorLayout.SavedState createFromParcel(Parcel source) {
		return new CoordinatorLayout.SavedState(source, (ClassLoader) null);
	}

	@Override
	public CoordinatorLayout.SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
		return new CoordinatorLayout.SavedState(parcel, classLoader);
	}

	@Override
	public CoordinatorLayout.SavedState[] newArray(int size) {
		return new CoordinatorLayout.SavedState[size];
	}
}
