/*
 * Keeps a reference to the floating action button for the visibility-changed listener it
 * implements.
 */
package unnamed;

import android.support.design.widget.FloatingActionButton;

public class FabHolder implements FabVisibilityController.OnVisibilityChangedListener {
  
  public final FloatingActionButton button;
  
  public FabHolder(FloatingActionButton button) {
    this.button = button;
  }
}
