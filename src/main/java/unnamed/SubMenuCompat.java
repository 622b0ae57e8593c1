/*
 * Joins ExtendedMenu with Android's SubMenu and declares no members of its own.
 */
package unnamed;

import android.view.SubMenu;

public interface SubMenuCompat extends ExtendedMenu, SubMenu {
}
