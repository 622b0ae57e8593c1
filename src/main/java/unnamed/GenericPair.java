/*
 * Immutable two-value holder with value equality. equals compares each component through
 * MediaKeyState.areEqual, and hashCode XORs the component hashes, with null counting as 0.
 */
package unnamed;

public class GenericPair<F, S> {
    public final F first;
    public final S second;

    public GenericPair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
		if (!(o instanceof GenericPair)) {
			return false;
		} else {
			GenericPair<?, ?> p = (GenericPair<?, ?>) o;
			return MediaKeyState.areEqual(p.first, this.first) && MediaKeyState.areEqual(p.second, this.second);
		}
	}

    @Override
    public int hashCode() {
        // Because of the XOR, equal components cancel, so both (x, x) and (null, null) hash to 0.
        return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + String.valueOf(this.first) + " " + String.valueOf(this.second) + "}";
    }
}
