package unnamed;

import android.view.Menu;

/**
 * Declares nothing beyond android.view.Menu.
 */
public interface ExtendedMenu extends Menu {
}
