package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.ActionBarPopupWindow;

/**
 * The owner's quote menu item that turns the comments of the quote back on; onCommentSent runs
 * once the server has accepted it.
 */
public final class AddCommentMenuClickListener implements View.OnClickListener {
    /** The menu the item sits in; CommunicatorClickListener closes it. */
    public final ActionBarPopupWindow dialog;
    public final MservicesActivity activity;
    public final QuoteWrapper comment;
    public final Runnable onCommentSent;

    public AddCommentMenuClickListener(ActionBarPopupWindow popup, MservicesActivity activity, QuoteWrapper comment, Runnable onCommentSent) {
        this.dialog = popup;
        this.activity = activity;
        this.comment = comment;
        this.onCommentSent = onCommentSent;
    }

    @Override
    public void onClick(View v) {
        // The loading shown here is hidden by ToastingCallback when the answer comes.
        activity.showLoadingSimple();
        new CommunicatorClickListener(this).onClick(v);
    }
}
