/*
 * Lists the two font weights, NORMAL and BOLD.
 */
package unnamed;

public enum FontWeight {
    NORMAL,
    BOLD;

    private FontWeight() {
    }
}
