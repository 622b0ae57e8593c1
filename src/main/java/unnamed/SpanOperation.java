package unnamed;

/**
 * One style waiting to be applied to the text range [start, end): a CSS property with its value
 * (font properties are collected and applied together), or a ready span object with its flags.
 */
public class SpanOperation {

    public String property;

    public String value;

    public int start;

    public int end;

    /** Span object to set on the text, for operations that are not font properties. */
    public Object style;

    public int flags;

    public SpanOperation(String property, String value, int start, int end) {
        this.property = property;
        this.value = value;
        this.start = start;
        this.end = end;
    }

    public SpanOperation(Object style, int start, int end, int flags) {
        this.style = style;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }

    /** font-weight and font-style are merged into one typeface span per range. */
    public boolean isFontSpan() {
        return "font-weight".equals(property) || "font-style".equals(property);
    }
}
