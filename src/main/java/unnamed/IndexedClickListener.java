/*
 * Click listener that remembers an image view and its index. On click it hands both to the owning
 * BaseActionBar's bindView, ignoring the view passed to onClick.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public class IndexedClickListener implements View.OnClickListener {
    public final ImageView imageView;
    public final int position;
    public final BaseActionBar owner;

    public IndexedClickListener(BaseActionBar owner, ImageView view, int i) {
        this.owner = owner;
        this.imageView = view;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        owner.bindView(this.imageView, this.position);
    }
}
