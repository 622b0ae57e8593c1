/*
 * Class with a two-argument constructor and no fields or behaviour.
 */
package unnamed;

public class StringIntHolder {

    public StringIntHolder(int min, String localized) {
    }
}
