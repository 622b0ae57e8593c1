/*
 * Recreates BottomAppBar saved state from a Parcel. The one-argument form passes a null class
 * loader, and newArray supplies typed arrays for Parcel's array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.bottomappbar.BottomAppBar;

public final class SavedStateCreator2 implements Parcelable.ClassLoaderCreator<BottomAppBar.SavedState> {
    public SavedStateCreator2() {
    }

    @Override
    public BottomAppBar.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new BottomAppBar.SavedState(in, loader);
    }

    @Override
    public BottomAppBar.SavedState createFromParcel(Parcel in) {
        return new BottomAppBar.SavedState(in, null);
    }

    @Override
    public BottomAppBar.SavedState[] newArray(int size) {
        return new BottomAppBar.SavedState[size];
    }
}
