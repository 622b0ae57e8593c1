/*
 * isSupported always reports false.
 */
package unnamed;

public class DisabledFlag {

    public boolean isSupported() {
        return false;
    }
}
