/*
 * Turns support menu objects into wrappers and keeps one wrapper per source object, so repeated
 * calls with the same item or submenu return the same instance. Anything that is not a support
 * type passes through unchanged. Both caches are ArrayMaps created on first use and kept for the
 * life of this wrapper.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Map;

public abstract class BaseMenuWrapper<T> extends NonNullHolder<T> {

	public final Context context;
	/**
	 * Both caches stay null until the first support object of their kind is wrapped.
	 */
	public Map<SupportMenuItem, MenuItem> menuItemCache;
	public Map<SupportSubMenu, SubMenu> subMenuCache;

	public BaseMenuWrapper(Context context, T value) {
		super(value);
		this.context = context;
	}

	public final MenuItem getMenuItemWrapper(MenuItem menuItem) {
		if (menuItem instanceof SupportMenuItem) {
			SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
			if (this.menuItemCache == null) {
				this.menuItemCache = new ArrayMap<>();
			}
			MenuItem menuItemWrapper = this.menuItemCache.get(menuItem);
			if (menuItemWrapper == null) {
				menuItemWrapper = MediaKeyState.wrapMenuItem(this.context, supportMenuItem);
				this.menuItemCache.put(supportMenuItem, menuItemWrapper);
			}
			return menuItemWrapper;
		}
		return menuItem;
	}

	public final SubMenu getSubMenuWrapper(SubMenu subMenu) {
		if (subMenu instanceof SupportSubMenu) {
			SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
			if (this.subMenuCache == null) {
				this.subMenuCache = new ArrayMap<>();
			}
			SubMenu wrapper = this.subMenuCache.get(supportSubMenu);
			if (wrapper == null) {
				wrapper = new SubMenuWrapper(this.context, supportSubMenu);
				this.subMenuCache.put(supportSubMenu, wrapper);
			}
			return wrapper;
		}
		return subMenu;
	}
}
