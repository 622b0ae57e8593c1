/*
 * Immutable name and value pair whose descriptor is built from the text "name: value" on first
 * request and then cached.
 */
package unnamed;

public class NamedValue implements NamedProvider {
    public HeaderContent cached;
    public final String name;
    public final String value;

    public NamedValue(String str, String str2) {
        this.name = str;
        this.value = str2;
        this.cached = null;
    }

    @Override
    public HeaderContent getDescriptor() {
        if (this.cached == null) {
            this.cached = MediaKeyState.create(this.name + ": " + this.value);
        }
        return this.cached;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // Gives the same text as the descriptor; for example, Accept and text/html give "Accept:
        // text/html".
        return this.name + ": " + this.value;
    }
}
