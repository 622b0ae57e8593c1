/*
 * Click listener that stores a position and passes the clicked view, together with that position,
 * to the action bar's bindView.
 */
package unnamed;

import android.view.View;

public class IndexedClickListener2 implements View.OnClickListener {

    public final int position;
    public final BaseActionBar listener;

    public IndexedClickListener2(BaseActionBar listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.listener.bindView(view, position);
    }
}
