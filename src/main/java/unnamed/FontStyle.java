package unnamed;

/**
 * Values of the CSS font-style property (upper case, as FontSpanApplier looks them up).
 */
public enum FontStyle {
    NORMAL,
    ITALIC,
    OBLIQUE
}
