/*
 * Lets a view be attached to a ViewGroup and its visibility be set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface GhostViewHost {
    void attachView(ViewGroup viewGroup, View view);

    void setVisibility(int i);
}
