package unnamed;

import android.view.View;

/**
 * Forwards each click through the StatusClickListener to its owner's listener, calling onAction
 * without looking at the clicked view.
 */
public class ActionClickListener3 implements View.OnClickListener {
    public final StatusClickListener holder;

    public ActionClickListener3(StatusClickListener statusClickListener) {
        this.holder = statusClickListener;
    }

    @Override
    public void onClick(View view) {
        holder.owner.listener.onAction();
    }
}
