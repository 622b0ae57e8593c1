package unnamed;

/**
 * State of one page-turn gesture or animation: the drag direction, whether the neighbour page was
 * prepared, and whether an animation is running. Subclasses move the views.
 */
public abstract class PageLoaderState {

    /** A drag at least this far (px) from its start turns the page when released. */
    public static float commitDistance = 100.0F;

    /** Holds the views to move; a ReaderPageAdapter. */
    public Object adapter;
    /** Gets the end of a turn; an EpubPageSwitcher. */
    public Object listener;
    /** Prepares the neighbour page before a turn. */
    public EpubPageSwitcher gate;
    /** How far (px) the neighbour page rests from the current one during a drag. */
    public float threshold = 30.0F;

    public boolean rightToLeft;
    public boolean animating = false;
    public boolean ignoreCurrentSwipe = false;
    /** True once the neighbour page in the drag direction was prepared. */
    public boolean started = false;
    public boolean directionKnown = false;
    public boolean movingRight = false;
    public boolean forward = false;
    public float startX;

    public PageLoaderState(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    /** Slides the current page out; movingRight gives the slide direction. */
    public abstract void slide(boolean movingRight);

    /** Puts every moved view back at rest. */
    public abstract void reset();

    /**
     * Prepares the page in the given direction; started stays false when there is none (first or
     * last page).
     */
    public void begin(boolean forward) {
        this.forward = forward;
        if (gate == null) {
            started = true;
        } else {
            started = forward ? gate.prepareNextPage() : gate.preparePreviousPage();
        }
    }

    /** Drops the gesture without turning and puts the views back. */
    public void cancel() {
        started = false;
        directionKnown = false;
        animating = false;
        reset();
    }

    /** Called when a turn animation ends, before the listener completes the turn. */
    public void finishAnimation() {
        animating = false;
        started = false;
        directionKnown = false;
    }
}
