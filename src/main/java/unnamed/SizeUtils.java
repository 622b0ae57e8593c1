/*
 * Next step size: sizes up to 4 give 8, larger ones double, so 5 gives 10.
 */
package unnamed;

public final class SizeUtils {
    public static int getStepSize(int currentSize) {
        return currentSize <= 4 ? 8 : currentSize * 2;
    }
}
