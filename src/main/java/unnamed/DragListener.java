package unnamed;

/**
 * Registered on a reader page to follow drags (swipes and selection drags).
 */
public interface DragListener {
}
