/*
 * Fills the caller's rect with the wrapped node view's bounds in its parent.
 */
package unnamed;

import android.graphics.Rect;

public final class BoundsInParentProvider implements BoundsProvider<NodeInfoWrapper> {
    public void getBounds(NodeInfoWrapper node, Rect rect) {
        node.view.getBoundsInParent(rect);
    }
}
