/*
 * Implements a Dynamite version policy that prefers the module's local version. A nonzero local
 * version sets zzit to -1. Otherwise the versions.zza lookup is stored in zzis, and if it is
 * nonzero zzit becomes 1. When both are zero, zzit keeps its default.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersionPolicy implements DynamiteModule.VersionPolicy {
    public DynamiteVersionPolicy() {
    }

    @Override
    public final DynamiteModule.VersionPolicy.zzb zza(Context context, String moduleId, DynamiteModule.VersionPolicy.zza versions) {
        DynamiteModule.VersionPolicy.zzb selection = new DynamiteModule.VersionPolicy.zzb();
        selection.zzir = versions.getLocalVersion(context, moduleId);
        if(selection.zzir != 0) {
            selection.zzit = -1;
        } else {
            selection.zzis = versions.zza(context, moduleId, true);
            if(selection.zzis != 0) {
                selection.zzit = 1;
            }
        }

        return selection;
    }
}
