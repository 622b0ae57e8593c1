/*
 * Horizontal scroll view that hides each child added through the one-argument addView. On creation
 * it posts a ScrollToFirstChildRunnable, which runs later on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class InvisibleAddScrollView extends HorizontalScrollView {

    public InvisibleAddScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        post(new ScrollToFirstChildRunnable(this));
    }

    public InvisibleAddScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        post(new ScrollToFirstChildRunnable(this));
    }

    @Override
    public void addView(View view) {
        // Children are set invisible before they are added, so they are not drawn until something
        // makes them visible.
        view.setVisibility(INVISIBLE);
        super.addView(view);
    }
}
