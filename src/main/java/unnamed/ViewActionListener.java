/*
 * Adds press and release callbacks, each given the view, to ViewEventListener.
 */
package unnamed;

import android.view.View;

public interface ViewActionListener extends ViewEventListener{
    public void onReleased(View view);

    public void onPressed(View view);
}
