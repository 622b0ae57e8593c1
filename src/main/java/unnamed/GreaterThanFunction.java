/*
 * Tag rule function that is true when the first number is strictly greater than the second.
 */
package unnamed;

import com.google.android.gms.internal.gtm.zza;
import com.google.android.gms.internal.gtm.zzl;

import java.util.Map;

public final class GreaterThanFunction extends NumberComparisonFunction {
    public static final String FUNCTION_NAME = zza.GREATER_THAN.toString();

    public GreaterThanFunction() {
        super(FUNCTION_NAME);
    }

    @Override
    public final boolean evaluate(NumberValue jHVar, NumberValue jHVar2, Map<String, zzl> map) {
        // Equal values compare as 0 and give false.
        if (jHVar.compareWith(jHVar2) > 0) {
            return true;
        }
        return false;
    }
}
