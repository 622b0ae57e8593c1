/*
 * Parcelable creator for BottomNavigationView.SavedState: it reads the state with the given class
 * loader, or with a null loader when none is passed, and makes typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.BottomNavigationView;

public final class SavedStateCreator5 implements Parcelable.ClassLoaderCreator {

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        return new BottomNavigationView.SavedState(in, loader);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return new BottomNavigationView.SavedState(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new BottomNavigationView.SavedState[size];
    }
}
