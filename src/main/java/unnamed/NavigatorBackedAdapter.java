package unnamed;

/**
 * Implements PageCallback and only stores the PageNavigator it was given.
 */
public class NavigatorBackedAdapter implements PageCallback {

    public final PageNavigator delegate;

    public NavigatorBackedAdapter(PageNavigator navigator) {
        this.delegate = navigator;
    }

}
