/*
 * Gives the view outline an oval that exactly fills the drawable's current bounds.
 */
package unnamed;

import android.graphics.Outline;

public class CircleOutlineDrawable extends BaseCircleDrawable {

    @Override
    public void getOutline(Outline outline) {
        copyBounds(bounds);
        outline.setOval(bounds);
    }

}
