/*
 * Reacts to menu item selection on a bottom navigation view by calling two static helpers on that
 * view.
 */
package unnamed;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

public class BottomNavMenuListener implements MenuModel.Callback {

    public final BottomNavigationView view;

    public BottomNavMenuListener(BottomNavigationView bottomNavigationView) {
        view = bottomNavigationView;
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {

    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        BottomNavigationView.a(view);
        BottomNavigationView.b(view);
        // Always returns false after the two helper calls; mode changes are ignored.
        return false;
    }
}
