package unnamed;

/**
 * Ties a page's taps to the navigator that turns its pages.
 */
public class PageTapListener implements TapListener {
    public final PageNavigator navigator;

    public PageTapListener(PageNavigator navigator) {
        this.navigator = navigator;
    }
}
