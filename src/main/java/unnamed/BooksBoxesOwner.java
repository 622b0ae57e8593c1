/*
 * On click, asks the Communicator to translate the structured text's url and shows the presenter's
 * loading view with a cancel listener.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.StructuredText;

public class BooksBoxesOwner implements View.OnClickListener {
    public final BooksBoxesPresenter presenter;
    public final StructuredText text;

    public BooksBoxesOwner(BooksBoxesPresenter booksBoxesPresenter, StructuredText structuredText) {
        this.presenter = booksBoxesPresenter;
        this.text = structuredText;
    }

    @Override
    public void onClick(View v) {
        CancelableRequest call = Communicator.translateUrl2(this.text.url, new BooksBoxesOwnerListener(this));
        // The loading view is shown only after the request is issued, because its cancel listener
        // needs the CancelableRequest that translateUrl2 returns.
        BooksBoxesPresenter.getLoadingView(this.presenter).showLoading(true, new BooksBoxesCancelListener(this, call));
    }
}
