/*
 * Mutable holder of two strings plus an optional position.
 */
package unnamed;

/**
 * Represents a pair of strings with an optional position.
 */
public class StringPair {
	public String first;
	public String second;
	/**
	 * Left at 0 when the two-argument constructor is used.
	 */
	public int position;

	public StringPair(String first, String second) {
		this.first = first;
		this.second = second;
	}

	public StringPair(String first, String second, int position) {
		this.first = first;
		this.second = second;
		this.position = position;
	}

	@Override
	public boolean equals(Object o) {
		// Equality compares first and second only and ignores position.
		return (o instanceof StringPair && first.equals(((StringPair) o).first) && second.equals(((StringPair) o).second));
	}
}
