/*
 * Handles the delete item of a quote's popup menu: it closes the popup and asks for confirmation
 * before anything is deleted.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.ActionBarPopupWindow;

public final class MenuDeleteClickListener implements View.OnClickListener {
    public final ActionBarPopupWindow popup;
    public final MservicesActivity activity;
    public final QuoteWrapper quote;
    public final Runnable onDelete;

    public MenuDeleteClickListener(ActionBarPopupWindow popup, MservicesActivity activity, QuoteWrapper quote, Runnable onDelete) {
        this.popup = popup;
        this.activity = activity;
        this.quote = quote;
        this.onDelete = onDelete;
    }

    @Override
    public void onClick(View v) {
        ActionBarPopupWindow popup = this.popup;
        // The popup may be absent, in which case only the dialog is shown.
        if (popup != null) {
            popup.dismiss();
        }
        // The dialog has no title, a resource message and a fixed button label; passing this
        // listener gives the confirm handler the quote and the onDelete runnable.
        activity.showConfirmDialog(null, activity.getResources().getString(2131755608),
                "حذف", null, new BookActionClickListener(this));
    }
}
