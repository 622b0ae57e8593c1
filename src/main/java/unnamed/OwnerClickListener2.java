/*
 * Click listener that dismisses its BigImageDialogFragment through the fragment's animated
 * dismissal.
 */
package unnamed;

import android.view.View;

public class OwnerClickListener2 implements View.OnClickListener {
    public final BigImageDialogFragment owner;

    public OwnerClickListener2(BigImageDialogFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        BigImageDialogFragment.dismissWithAnimation(owner);
    }
}
