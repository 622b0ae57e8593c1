package unnamed;

/**
 * The reader's current font size, published by TextStyle for code without a TextStyle at hand.
 */
public final class FontSizeHolder {

    public static int fontSize;

    private FontSizeHolder() {
    }
}
