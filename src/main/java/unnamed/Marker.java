package unnamed;

/**
 * Receives the drags of a selection handle. Coordinates are in window coordinates and name the
 * point of the text the handle points at (x, middle of the line), not the finger.
 */
public interface Marker {

    void onHandleDown(HandleView handle);

    void onHandleMove(HandleView handle, int x, int y);

    void onHandleUp(HandleView handle);
}
