/*
 * A click listener tied to one BookFile. Each tap passes that file and the presenter's fragment to
 * BookDetailsFragment.onAudioFileSelected.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;
import ir.zennetro.mybook.taghchecore.data.BookFile;

public class BookDetailsClickListener5 implements View.OnClickListener {
    public final FragmentDetailsViewHolder presenter;
    public final BookFile bookFile;

    public BookDetailsClickListener5(FragmentDetailsViewHolder presenter, BookFile bookFile) {
        this.presenter = presenter;
        this.bookFile = bookFile;
    }

    @Override
    public void onClick(View v) {
        // The fragment is read from the presenter at click time, not at construction.
        BookDetailsFragment.onAudioFileSelected(this.presenter.fragment, this.bookFile);
    }
}
