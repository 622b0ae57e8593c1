package unnamed;

/**
 * A style tag opened in the chapter text and not closed yet: its name, value and the text
 * position where it opened.
 */
public class PendingSpan {

    public String first;

    public String second;

    public int position;

    public PendingSpan(String name, String value, int position) {
        this.first = name;
        this.second = value;
        this.position = position;
    }

    public boolean matches(String name, String value) {
        return first.equals(name) && second.equals(value);
    }
}
