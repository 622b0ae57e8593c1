package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.ActionBarPopupWindow;

/**
 * "Delete comment" in the owner's quote menu: closes the menu and asks for confirmation; confirming
 * turns the comments of the quote off and then runs onComplete.
 */
public final class CommentMenuClickListener implements View.OnClickListener {
    public final ActionBarPopupWindow popup;
    public final MservicesActivity activity;
    public final QuoteWrapper comment;
    public final Runnable onComplete;

    public CommentMenuClickListener(ActionBarPopupWindow popup, MservicesActivity activity, QuoteWrapper comment, Runnable onComplete) {
        this.popup = popup;
        this.activity = activity;
        this.comment = comment;
        this.onComplete = onComplete;
    }

    @Override
    public void onClick(View v) {
        if (popup != null)
            popup.dismiss();
        activity.showConfirmDialog(null, activity.getResources().getString(2131755608),
                "حذف", null, new QuoteCommentOffClickListener(this));
    }
}
