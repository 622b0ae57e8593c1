package unnamed;

import android.view.View;

/**
 * Passes a click to the presenter's onActionClicked.
 */
public class PresenterClickListener implements View.OnClickListener {
    public final PresenterHolder parent;

    public PresenterClickListener(PresenterHolder presenterHolder) {
        this.parent = presenterHolder;
    }

    @Override
    public void onClick(View view) {
        // locked is read at click time, so clicks made while the holder is locked are dropped, not
        // queued.
        if (this.parent.locked)
            return;

        this.parent.presenterView.getPresenter().onActionClicked();
    }
}
