package unnamed;

/**
 * Marks a library tab whose list follows the page's sort (see TabRefreshable.refresh). Nothing
 * calls through this type.
 */
public interface SortableTab {
}
