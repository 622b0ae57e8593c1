package unnamed;

import android.view.View;

/**
 * Keeps a view at a requested offset from its laid-out position.
 */
public class ViewOffsetHelper {

    public final View view;

    public int offsetTop;
    public int offsetLeft;
    public int layoutTop;
    public int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Subtracting the drift since layout makes repeated calls idempotent; with layoutTop 10, top
     * 15 and offset 8, the shift is 3, ending at top 18.
     */
    public final void applyOffsets() {
        ViewCompatUtils.setTop(view, offsetTop - (view.getTop() - layoutTop));
        ViewCompatUtils.setLeft(view, offsetLeft - (view.getLeft() - layoutLeft));
    }

    /**
     * Sets the top offset for this instance and applies it to the view.
     *
     * @param offset the offset in px.
     * @return true if the offset has changed
     */
    public boolean setTopOffset(int offset) {
        if (offsetTop != offset) {
            offsetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
