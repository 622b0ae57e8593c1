/*
 * Routes a click on a navigation menu row to the menu's item action. When performItemAction
 * reports the item unhandled, the item is marked checked instead.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

public class MenuItemClickListener implements View.OnClickListener {
    public final NavMenuView menuView;

    public MenuItemClickListener(NavMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View v) {
        MenuItem itemData = ((NavItemView) v).getItemData();
        if (!NavMenuView.getMenu(menuView).performItemAction(itemData, NavMenuView.getPresenter(menuView), 0)) {
            itemData.setChecked(true);
        }
    }
}
