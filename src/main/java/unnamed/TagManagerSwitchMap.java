/*
 * Maps three zzcz constants to case numbers 1, 2 and 3 in an array sized by zzik(), each at its
 * constant minus one; a missing constant leaves its slot 0.
 */
package unnamed;

import com.google.android.gms.tagmanager.zzcz;

public final class TagManagerSwitchMap {
    public static final int[] switchMap = new int[zzcz.zzik().length];

    static {
        try {
            switchMap[zzcz.zzahq - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[zzcz.zzahr - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[zzcz.zzahp - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
