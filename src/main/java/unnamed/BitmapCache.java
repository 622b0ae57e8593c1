package unnamed;

import android.graphics.Bitmap;

/**
 * Declares a string-keyed bitmap cache. The constant initialized runs initialize(), and with it a
 * new BitmapCacheInit, when the interface is first initialized.
 */
public interface BitmapCache {
    boolean initialized = initialize();

    static boolean initialize() {
        new BitmapCacheInit();
        return true;
    }

    void put(String key, Bitmap value);

    Bitmap get(String key);

    void remove(String key);

    int size();

    int count();
}
