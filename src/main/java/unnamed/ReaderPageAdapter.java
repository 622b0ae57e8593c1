package unnamed;

/**
 * Gives a page animator the navigator whose front view (currentPage) it moves.
 */
public class ReaderPageAdapter {
    public final PageNavigator delegate;

    public ReaderPageAdapter(PageNavigator delegate) {
        this.delegate = delegate;
    }
}
