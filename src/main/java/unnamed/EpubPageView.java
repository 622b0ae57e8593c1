package unnamed;

/**
 * What an edge swipe on a page needs from its owner: the distance a finger must move before a drag
 * counts (EpubReaderSetting adds the reader activity).
 */
public class EpubPageView {
    public final int touchSlop;

    public EpubPageView(int touchSlop) {
        this.touchSlop = touchSlop;
    }
}
