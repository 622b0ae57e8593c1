package unnamed;

import java.io.Serializable;

/**
 * On-screen bounds of a view in window coordinates (x, y of the top-left corner, size in px),
 * passed to BigImageDialogFragment so the image zooms out of that spot.
 */
public class AnchorPosition implements Serializable {
    public int x;
    public int y;
    public int width;
    public int height;
    // bottom edge below the status bar, worked out by whoever places something under the view
    public int bottom;

    public AnchorPosition() {
    }

    public AnchorPosition(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
