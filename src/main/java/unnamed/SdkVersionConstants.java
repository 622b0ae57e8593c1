/*
 * Interface constant that is set once at class initialization and is true on API level 27 and
 * above.
 */
package unnamed;

import android.os.Build;

public interface SdkVersionConstants {
    boolean isApi27OrLater = Build.VERSION.SDK_INT >= 27;
}
