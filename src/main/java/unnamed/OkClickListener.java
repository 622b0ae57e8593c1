package unnamed;

import android.view.View;

/**
 * The confirm text of the tutorial dialog: closes it the same way as the back key.
 */
public class OkClickListener implements View.OnClickListener {
    public final TutorialDialogFragment dialog;

    public OkClickListener(TutorialDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TutorialDialogFragment.animateOut(this.dialog);
    }
}
