/*
 * Mutable tint list and mode, each with a flag saying whether it was set, so an explicitly set
 * null differs from an unset value.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintInfo {
    public ColorStateList tintList;
    public boolean hasTintMode;
    public boolean hasTintList;
    public PorterDuff.Mode tintMode;

    /**
     * Clears both values and both flags so that the object can be refilled.
     */
    public void reset() {
        this.tintList = null;
        this.hasTintList = false;
        this.tintMode = null;
        this.hasTintMode = false;
    }
}
