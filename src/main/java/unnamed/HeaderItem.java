package unnamed;

import android.view.View;

/**
 * One toolbar item a page asks for: either a view placed at a BaseActionBar position, or an image
 * resource shown on the left. The id comes back to the page when the item is clicked.
 */
public class HeaderItem {
    public int id;
    public boolean isImage;
    public int imageResource;
    /**
     * For images: whether the image may come from the picture cache.
     */
    public boolean imageTag;
    public View actionView;
    /**
     * For views: the BaseActionBar position (POSITION_LEFT, POSITION_CENTER, POSITION_RIGHT).
     */
    public int actionTag;

    public HeaderItem(int id, int position, View actionView) {
        this.id = id;
        this.actionTag = position;
        this.actionView = actionView;
        this.isImage = false;
    }

    public HeaderItem(int id, int position, int imageResource, boolean useCache) {
        this.id = id;
        this.actionTag = position;
        this.imageResource = imageResource;
        this.imageTag = useCache;
        this.isImage = true;
    }
}
