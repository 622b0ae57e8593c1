/*
 * Accessibility delegate that reports a navigation menu item as checkable exactly when the item
 * view's checkable flag is set.
 */
package unnamed;

import android.support.design.internal.NavigationMenuItemView;
import android.view.View;

public class NavigationItemAccessibility extends ViewAccessibilityDelegate {
  
  public final NavigationMenuItemView itemView;
  
  public NavigationItemAccessibility(NavigationMenuItemView itemView) {
    this.itemView = itemView;
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
    // The base fills the node first, so setting checkable afterwards keeps it from being
    // overwritten.
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.nodeInfo.setCheckable(itemView.checkable);
  }
}
