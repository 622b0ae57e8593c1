/*
 * Callback type that is given an int position through onPositionChanged.
 */
package unnamed;

public interface PositionListener extends BaseCallback {
    void onPositionChanged(int position);
}
