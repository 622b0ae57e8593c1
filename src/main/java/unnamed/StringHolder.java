package unnamed;

/**
 * Immutable holder for one String that is set at construction.
 */
public final class StringHolder {
  public final String value;

  public StringHolder(String value) {
    this.value = value;
  }
}
