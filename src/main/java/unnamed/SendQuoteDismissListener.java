/*
 * Click listener that dismisses the given SendQuoteFragment whenever the view it is set on is
 * clicked.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.ui.SendQuoteFragment;

public final class SendQuoteDismissListener implements View.OnClickListener {
    public final SendQuoteFragment fragment;

    public SendQuoteDismissListener(SendQuoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
