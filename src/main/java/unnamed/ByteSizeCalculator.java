/*
 * Measures a cache entry as the key's length plus the zzse() values of its resource message and
 * optional supplemental message.
 */
package unnamed;

import com.google.android.gms.internal.gtm.zzuw;
import com.google.android.gms.tagmanager.zzs;

public final class ByteSizeCalculator implements zzs {
    public ByteSizeCalculator(ResourceLoader loader) {
    }

    @Override
    public final int sizeOf(Object obj, Object obj2) {
        // Both arguments are cast directly, so a key that is not a String or a value that is not a
        // CachedResourceEntry throws ClassCastException.
        String str = (String) obj;
        CachedResourceEntry entry = (CachedResourceEntry) obj2;
        int length = str.length();
        int zzse = entry.resource.message.zzse();
        zzuw extra = entry.supplementalMessage;
        // Example: key length 10, resource 200, no supplemental message gives 210.
        return length + (zzse + (extra == null ? 0 : extra.zzse()));
    }
}
