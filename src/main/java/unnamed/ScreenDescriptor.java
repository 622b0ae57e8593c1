package unnamed;

/**
 * Marks a page that names its own screen (getScreenId, getToolbarTitle of BaseFragment2). Nothing
 * calls through this type.
 */
public interface ScreenDescriptor {
}
