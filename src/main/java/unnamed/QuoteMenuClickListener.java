/*
 * Handles a click on a quote's share entry: it closes the popup menu if one was given, then shares
 * the quote through QuoteViewHolder.shareQuote with the stored activity.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.ActionBarPopupWindow;

public final class QuoteMenuClickListener implements View.OnClickListener {
    public final ActionBarPopupWindow popupWindow;
    public final MservicesActivity activity;
    public final QuoteWrapper quoteWrapper;

    public QuoteMenuClickListener(ActionBarPopupWindow actionBarPopupWindow, MservicesActivity mservicesActivity, QuoteWrapper quoteWrapper) {
        this.popupWindow = actionBarPopupWindow;
        this.activity = mservicesActivity;
        this.quoteWrapper = quoteWrapper;
    }

    @Override
    public void onClick(View view) {
        // A null popup is allowed and simply skipped; when there is one, it is dismissed before
        // the share starts, so the menu does not stay open behind it.
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
        QuoteViewHolder.shareQuote(this.activity, this.quoteWrapper);
    }
}
