/*
 * Base for named functions run only for their effect: evaluate calls execute with the parameters
 * and then returns the same fixed value, zzgj.f, whatever execute did.
 */
package unnamed;

import com.google.android.gms.internal.gtm.zzl;
import com.google.android.gms.tagmanager.zzgj;

import java.util.Map;

public abstract class VoidFunction extends NamedFunction {
    public abstract void execute(Map<String,zzl> params);

    public VoidFunction(String functionName, String... parameters) {
        super(functionName, parameters);
    }

    @Override
    public boolean isCacheable() {
        return false;
    }

    @Override
    public zzl evaluate(Map<String,zzl> params) {
        execute(params);
        return zzgj.f;
    }
}
