package unnamed;

/**
 * Abstract receiver of the per-page scroll reports sent by LibraryScrollListener.
 */
public abstract class ScrollCallback {
    abstract public void updateScrollPosition(int pageId, int position, boolean stopMoving, boolean scrollInProgress);
}
