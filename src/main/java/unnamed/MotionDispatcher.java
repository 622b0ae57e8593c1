/*
 * Forwards only the x offset to the consumer; y is ignored and 0 is passed.
 */
package unnamed;

public class MotionDispatcher {
    public void applyOffset(float x, float y, OffsetConsumer consumer) {
        consumer.onOffset(x, 0);
    }
}
