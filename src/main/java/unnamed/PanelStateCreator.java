package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.app.AppCompatDelegateImpl;

/**
 * Both createFromParcel overloads delegate to SavedState.a; the one-argument form passes a null
 * class loader. newArray only allocates the typed array.
 */
public final class PanelStateCreator implements Parcelable.ClassLoaderCreator<AppCompatDelegateImpl.PanelFeatureState.SavedState> {

    public AppCompatDelegateImpl.PanelFeatureState.SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return AppCompatDelegateImpl.PanelFeatureState.SavedState.a(parcel, classLoader);
    }

    public AppCompatDelegateImpl.PanelFeatureState.SavedState[] newArray(int size) {
        return new AppCompatDelegateImpl.PanelFeatureState.SavedState[size];
    }

    @Override
    public AppCompatDelegateImpl.PanelFeatureState.SavedState createFromParcel(Parcel parcel) {
        return AppCompatDelegateImpl.PanelFeatureState.SavedState.a(parcel, null);
    }

}
