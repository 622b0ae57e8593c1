/*
 * Click handler for a navigation menu row; it performs the row's item action through the
 * presenter's menu while the presenter's updates are suspended.
 */
package unnamed;

import android.support.design.internal.NavigationMenuItemView;
import android.view.View;

public class NavigationItemClickListener implements View.OnClickListener {
   public final NavigationMenuPresenter navigationView;

   public NavigationItemClickListener(NavigationMenuPresenter navigationView) {
      this.navigationView = navigationView;
   }

   @Override
   public void onClick(View view) {
      NavigationMenuItemView itemView = (NavigationMenuItemView)view;
      // Updates stay suspended across the action and the follow-up step for a checkable, handled
      // item. They are then resumed and the menu view is updated once, so changes made in between
      // show together.
      this.navigationView.setUpdateSuspended(true);
      MenuItemData itemData = itemView.getItemData();
      NavigationMenuPresenter presenter = this.navigationView;
      boolean handled = presenter.menu.performItemAction(itemData, presenter, 0);
      if(itemData != null && itemData.isCheckable() && handled) {
         this.navigationView.f.a(itemData);
      }

      this.navigationView.setUpdateSuspended(false);
      this.navigationView.updateMenuView(false);
   }
}
