/*
 * Both constructors, the one taking a Context and AttributeSet and the no-argument one, run setup,
 * so every instance receives the same configuration calls.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class DefaultBehavior extends Se {
    public DefaultBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setup();
    }

    public DefaultBehavior() {
        setup();
    }

    public final void setup() {
        b(1);
        a(new ge(2)).a(new Sd()).a(new ge(1));
    }
}
