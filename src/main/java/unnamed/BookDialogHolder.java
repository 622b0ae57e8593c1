package unnamed;

import android.view.View;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * Status view click of a book row while it downloads: asks to stop the download and remove its
 * files; SaveBookClickListener does it on confirm.
 */
public class BookDialogHolder implements View.OnClickListener {
    public final BookViewHolder viewHolder;
    public final MainActivity context;
    public final BookWrapper book;

    public BookDialogHolder(BookViewHolder viewHolder, MainActivity context, BookWrapper book) {
        this.viewHolder = viewHolder;
        this.context = context;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        context.showConfirmDialog(null, context.getString(R.string.delete_message2),
                context.getString(R.string.remove), context.getString(R.string.cancel),
                new SaveBookClickListener(this));
    }
}
