package unnamed;

/**
 * Receives the actions of the highlight popup; setHighlightColor returns false when the colour
 * could not be applied (sample book, incomplete account, book not owned).
 */
public interface EpubHighlightTarget {

    boolean setHighlightColor(int colorIndex);
}
