/*
 * Parcelable creator that rebuilds ViewPager.SavedState from a Parcel and allocates typed arrays
 * of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;

public final class SavedStateCreator3 implements Parcelable.ClassLoaderCreator {
    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
       return new ViewPager.SavedState(parcel, classLoader);
    }
    
    @Override
    public Object[] newArray(int size) {
       return new ViewPager.SavedState[size];
    }
    
    @Override
    public Object createFromParcel(Parcel parcel) {
       // With no loader supplied, null is passed through to the SavedState constructor.
       return new ViewPager.SavedState(parcel, (ClassLoader)null);
    }
}
