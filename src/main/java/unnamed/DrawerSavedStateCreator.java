package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.widget.DrawerLayout;

/**
 * Both createFromParcel overloads build DrawerLayout.SavedState; the one-argument form passes a
 * null class loader.
 */
public final class DrawerSavedStateCreator implements Parcelable.ClassLoaderCreator<DrawerLayout.SavedState> {

    public DrawerLayout.SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new DrawerLayout.SavedState(parcel, classLoader);
    }

    public DrawerLayout.SavedState[] newArray(int size) {
        return new DrawerLayout.SavedState[size];
    }

    @Override
    public DrawerLayout.SavedState createFromParcel(Parcel parcel) {
        return new DrawerLayout.SavedState(parcel, null);
    }

}
