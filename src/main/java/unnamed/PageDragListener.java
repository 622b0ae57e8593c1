package unnamed;

/**
 * Ties a page's drags to the navigator that turns its pages.
 */
public class PageDragListener implements DragListener {
    public final PageNavigator navigator;

    public PageDragListener(PageNavigator navigator) {
        this.navigator = navigator;
    }
}
