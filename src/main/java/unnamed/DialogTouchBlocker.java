/*
 * Consumes touches on a big-image dialog view until its image has loaded; after that, onTouch
 * returns false and the view's normal touch handling runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class DialogTouchBlocker implements View.OnTouchListener {
    public final BigImageDialogFragment dialog;

    public DialogTouchBlocker(BigImageDialogFragment bigImageDialogFragment) {
        this.dialog = bigImageDialogFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return !BigImageDialogFragment.isImageLoaded(this.dialog);
    }
}
