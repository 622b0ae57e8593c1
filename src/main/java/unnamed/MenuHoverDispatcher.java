/*
 * Delays submenu handling on hover. On entering an item, every pending callback on the popup's
 * handler is cancelled and the hovered menu is found among menuEntries. A MenuItemRunnable is then
 * scheduled 200 ms later with the next entry, or null for the last one. On exit, callbacks tagged
 * with that menu are cancelled.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MenuItem;

public class MenuHoverDispatcher implements MenuHoverListener {
    public final CascadingMenuPopup menu;
    
    public MenuHoverDispatcher(CascadingMenuPopup menu) {
        this.menu = menu;
    }
    
    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        // Cancel all pending callbacks before scheduling a new one.
        CascadingMenuPopup buf = this.menu;
        buf.handler.removeCallbacksAndMessages(null);

        // Find the index of the hovered menu.
        int menuIndex = -1;
        for (int i = 0, count = buf.menuEntries.size(); i < count; i++) {
            if (menu == buf.menuEntries.get(i).menu) {
                menuIndex = i;
                break;
            }
        }

        // A menu not in menuEntries schedules nothing, though pending callbacks were already
        // cleared.
        if (menuIndex == -1) {
            return;
        }

        CascadingMenuPopup.MenuEntry nextInfo;
        int nextIndex = menuIndex + 1;
        if (nextIndex < buf.menuEntries.size()) {
            nextInfo = buf.menuEntries.get(nextIndex);
        } else {
            nextInfo = null;
        }
        
        MenuItemRunnable runnable = new MenuItemRunnable(this, nextInfo, item, menu);
        
        final long uptimeMillis = SystemClock.uptimeMillis()
                + 200;
        
        // The menu is the token, which is what lets onItemHoverExit cancel this runnable.
        buf.handler.postAtTime(runnable, menu, uptimeMillis);
    }
    
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        // Cancel anything scheduled for this menu.
        this.menu.handler.removeCallbacksAndMessages(menu);
    }
}
