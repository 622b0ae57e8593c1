/*
 * Sends the quote in SendQuoteFragment when the send button is clicked. It copies the typed
 * description, hides the keyboard, locks the form and shows progress. It then signs and sends the
 * quote, with SendQuoteBitmapTask as the callback.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ir.zennetro.mybook.reader.epub.ui.SendQuoteFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

public final class SendQuoteClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        String name = fragment.quoteDescription.getText().toString();
        // An empty field leaves any earlier description on the quote in place.
        if (!AppUtils.isNullOrEmpty(name))
            fragment.quote.description = name;
        InputMethodManager inputmethodmanager = (InputMethodManager)fragment.getContext().getSystemService("input_method");
        inputmethodmanager.hideSoftInputFromWindow(fragment.quoteDescription.getWindowToken(), 0);

        // Button and field are disabled so the quote cannot be edited or sent twice while the
        // request is in flight.
        fragment.sendButton.setEnabled(false);
        fragment.quoteDescription.setEnabled(false);
        // 8 and 0 are View.GONE and View.VISIBLE: the send label hides and the spinner appears.
        fragment.sendText.setVisibility(8);
        fragment.sendProgress.setVisibility(0);
        // The signed text joins quote, account and book with dots, e.g. "abc", 5 and 9 give
        // "abc.5.9".
        fragment.quote.data.sign = AppUtils.signData(fragment.quote.data.quote + "." + fragment.quote.accountId + "." + fragment.quote.bookId);
        // The switch turns comments on, so turnOffComment is its inverse.
        fragment.quote.turnOffComment = !fragment.switchButton.isChecked();
        Communicator.sendQuote2(fragment.quote, new SendQuoteBitmapTask(fragment));
    }

    public final SendQuoteFragment fragment;

    public SendQuoteClickListener(SendQuoteFragment sendquotefragment)
    {
        fragment = sendquotefragment;
    }
}
