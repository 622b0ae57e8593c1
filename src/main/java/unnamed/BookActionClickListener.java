package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.connection.Communicator;

public class BookActionClickListener implements View.OnClickListener {
    public final MenuDeleteClickListener owner;

    public BookActionClickListener(MenuDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Shows the loading state first, then asks the server to delete the quote.
        // ToastCallback is handed this listener.
        owner.activity.showLoadingSimple();
        Communicator.deleteQuote2(owner.quote.id, new ToastCallback(this));
    }
}
